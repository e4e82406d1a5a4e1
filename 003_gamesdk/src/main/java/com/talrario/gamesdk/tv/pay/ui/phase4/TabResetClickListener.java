/*
 * On click, resets the PayScanSmsDialog tabs to tab 0 and selects it. Tab 0 gets the highlight
 * colour, its indicator and the focus background. Tab 1 gets a grey title, a hidden indicator and
 * no background.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class TabResetClickListener implements View.OnClickListener {

    final PayScanSmsDialog dialog;

    TabResetClickListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.tabTitleViews[0].setTextColor(Color.parseColor("#9AC834"));
        dialog.tabTitleViews[1].setTextColor(Color.parseColor("#333333"));
        dialog.tabIndicators[1].setVisibility(View.GONE);
        dialog.tabIndicators[0].setVisibility(View.VISIBLE);
        PluginResourceHelper.hookContext(dialog.appContext);
        dialog.tabLayouts[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
        dialog.tabLayouts[1].setBackgroundResource(android.R.color.transparent);
        PluginResourceHelper.restoreContext(dialog.appContext);
        dialog.tabHost.setCurrentTab(0);
        // After the selection above, getCurrentTab() returns 0, so the next two lines act on tab
        // 0.
        dialog.tabLayouts[1].setBackgroundResource(android.R.color.transparent);
        dialog.tabTitleViews[dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        dialog.tabIndicators[dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
    }
}
