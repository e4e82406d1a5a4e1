/*
 * Selects PayScanSmsDialog's second tab on click. Title 1 and indicator 1 get the highlight, and
 * layout 1 gets the focus drawable inside hookContext/restoreContext on appContext; then tabHost
 * moves to tab 1.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SmsTabSecondClickListener implements View.OnClickListener {
    final PayScanSmsDialog dialog;

    SmsTabSecondClickListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // These lines first style the tab that is current before the switch. Coming from tab 0,
        // title 0 turns #9AC834 and then #333333 a few lines later, leaving only tab 1
        // highlighted.
        this.dialog.tabLayouts[0].setBackgroundResource(17170445);
        this.dialog.tabTitleViews[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabIndicators[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        this.dialog.tabTitleViews[1].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabTitleViews[0].setTextColor(Color.parseColor("#333333"));
        this.dialog.tabIndicators[0].setVisibility(View.GONE);
        this.dialog.tabIndicators[1].setVisibility(View.VISIBLE);
        PluginResourceHelper.hookContext(this.dialog.appContext);
        this.dialog.tabLayouts[1].setBackgroundResource(R.drawable.p5_checkbox_focus);
        this.dialog.tabLayouts[0].setBackgroundResource(17170445);
        PluginResourceHelper.restoreContext(this.dialog.appContext);
        this.dialog.tabHost.setCurrentTab(1);
    }
}
