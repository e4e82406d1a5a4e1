/*
 * Checks the month button at the selected page's index, so the group's children must be in page
 * order. Checking the button that is already checked changes nothing, so the round trip through
 * MonthCheckListener ends there.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TransactionPanel panel;

    PageChangeListener(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ((RadioButton) panel.monthGroup.getChildAt(position)).setChecked(true);
    }
}
