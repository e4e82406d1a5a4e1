/*
 * Styles the two tab headers of PayScanSmsDialog on focus changes. Gaining focus highlights tab 0
 * and selects it. Losing focus clears tab 0's background and highlights whichever tab is current.
 * The arrays are indexed at 0 and 1, so each needs at least two entries.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class TabFocusChangeListener implements View.OnFocusChangeListener {

    final PayScanSmsDialog dialog;

    TabFocusChangeListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.tabTitleViews[0].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabTitleViews[1].setTextColor(Color.parseColor("#333333"));
            dialog.tabIndicators[1].setVisibility(View.GONE);
            dialog.tabIndicators[0].setVisibility(View.VISIBLE);
            // The drawable is loaded between hookContext and restoreContext, the same pairing used
            // for other resource reads in these dialogs.
            PluginResourceHelper.hookContext(dialog.appContext);
            dialog.tabLayouts[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
            dialog.tabLayouts[1].setBackgroundResource(android.R.color.transparent);
            PluginResourceHelper.restoreContext(dialog.appContext);
            dialog.tabHost.setCurrentTab(0);
        } else {
            dialog.tabLayouts[0].setBackgroundResource(android.R.color.transparent);
            // On blur with tab 1 current, tab 1 gets the highlight colour and indicator, and tab 0
            // keeps its title colour.
            dialog.tabTitleViews[dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabIndicators[dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        }
    }
}
