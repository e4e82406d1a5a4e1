package com.talrario.gamesdk.tv.campaigns.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TransactionPanel panel;

    PageChangeListener(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Assumes the radio group's children are exactly the three month buttons in page order.
     */
    @Override
    public final void onPageSelected(int arg0) {
        ((RadioButton) panel.monthGroup.getChildAt(arg0)).setChecked(true);
    }
}
