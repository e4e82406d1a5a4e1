/*
 * Selects the first tab on click. Title 0 gets #9AC834 and title 1 gets #333333, marker 0 is shown
 * and marker 1 hidden, and container 0 gets the focus drawable; then tabHost moves to tab 0 and
 * the current tab is styled again.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PicTabFirstClickListener implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    PicTabFirstClickListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.tabTitleViews[0].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabTitleViews[1].setTextColor(Color.parseColor("#333333"));
        this.dialog.tabMarkers[1].setVisibility(View.GONE);
        this.dialog.tabMarkers[0].setVisibility(View.VISIBLE);
        // The SDK's R.drawable is applied between hookContext and restoreContext on the same
        // context; further background changes using R.drawable belong inside this pair.
        PluginResourceHelper.hookContext(this.dialog.context);
        this.dialog.tabContainers[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
        this.dialog.tabContainers[1].setBackgroundResource(17170445);
        PluginResourceHelper.restoreContext(this.dialog.context);
        // setCurrentTab fires the TabHost's tab-change listener when the tab changes, so the lines
        // below run after it. They index by getCurrentTab(), which is 0 once the switch succeeds.
        this.dialog.tabHost.setCurrentTab(0);
        this.dialog.tabContainers[1].setBackgroundResource(17170445);
        this.dialog.tabTitleViews[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabMarkers[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
    }
}
