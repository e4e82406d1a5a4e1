/*
 * Sets the look of the first two tabs of tabHost when the first tab's view gains or loses focus.
 * On focus, tab 0 gets the highlight color, its marker and the focus background and becomes
 * current; on blur, only the focus background is removed, and the current tab keeps its color and
 * marker.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Focus listener that selects and highlights the first tab on focus, and
 * keeps the current tab highlighted when focus leaves.
 */
final class PayScanSmsTabFocusListener implements View.OnFocusChangeListener {

    final PayScanSmsPicDialog dialog;

    PayScanSmsTabFocusListener(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.tabTitleViews[0].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabTitleViews[1].setTextColor(Color.parseColor("#333333"));
            dialog.tabMarkers[1].setVisibility(View.GONE);
            dialog.tabMarkers[0].setVisibility(View.VISIBLE);
            PluginResourceHelper.hookContext(dialog.context);
            dialog.tabContainers[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
            dialog.tabContainers[1].setBackgroundResource(android.R.color.transparent);
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.tabHost.setCurrentTab(0);
        } else {
            dialog.tabContainers[0].setBackgroundResource(android.R.color.transparent);
            // getCurrentTab indexes tabTitleViews and tabMarkers, so both arrays need an entry for
            // every tab index.
            dialog.tabTitleViews[dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabMarkers[dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        }
    }
}
