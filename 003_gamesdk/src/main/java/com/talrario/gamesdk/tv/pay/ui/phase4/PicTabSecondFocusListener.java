/*
 * Lets remote focus drive the second tab. Gaining focus selects tab 1 exactly as a click does;
 * losing focus only drops container 1's drawable and re-marks whichever tab is current.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PicTabSecondFocusListener implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    PicTabSecondFocusListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.dialog.tabTitleViews[1].setTextColor(Color.parseColor("#9AC834"));
            this.dialog.tabTitleViews[0].setTextColor(Color.parseColor("#333333"));
            this.dialog.tabMarkers[0].setVisibility(View.GONE);
            this.dialog.tabMarkers[1].setVisibility(View.VISIBLE);
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.tabContainers[1].setBackgroundResource(R.drawable.p5_checkbox_focus);
            this.dialog.tabContainers[0].setBackgroundResource(17170445);
            PluginResourceHelper.restoreContext(this.dialog.context);
            this.dialog.tabHost.setCurrentTab(1);
            return;
        }
        // Example: focus leaves the second tab while tab 1 stays current. Title 1 keeps #9AC834
        // and marker 1 stays visible; only the focus background is removed.
        this.dialog.tabContainers[1].setBackgroundResource(17170445);
        this.dialog.tabTitleViews[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabMarkers[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
    }
}
