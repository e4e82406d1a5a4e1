/*
 * Styles the two payment tabs as focus moves on the view it is attached to. Gaining focus selects
 * tab 0 with a green title, its indicator and the focus background, while tab 1 is dimmed and its
 * indicator hidden. Losing focus removes only tab 0's background and re-marks whichever tab is
 * current.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;

/**
 * 页面切换事件处理。
 */
final class TabFocusChangeListener2 implements View.OnFocusChangeListener {

    final PayScanSmsPicDialog dialog;

    TabFocusChangeListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (focused) {
            dialog.tabTitleViews[0].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabTitleViews[1].setTextColor(Color.parseColor("#333333"));
            dialog.tabIndicators[1].setVisibility(View.GONE);
            dialog.tabIndicators[0].setVisibility(View.VISIBLE);
            dialog.tabContentLayouts[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
            dialog.tabContentLayouts[1].setBackgroundResource(android.R.color.transparent);
            dialog.tabHost.setCurrentTab(0);
        } else {
            dialog.tabContentLayouts[0].setBackgroundResource(android.R.color.transparent);
            // The tab index is read from tabHost. If tab 1 is current, its title turns green and
            // its indicator shows, while tab 0 keeps the colours set when focus arrived.
            dialog.tabTitleViews[dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
            dialog.tabIndicators[dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        }
    }
}
