/*
 * Focus listener for the first tab header of the scan/SMS dialog: gaining focus highlights tab 0
 * and switches the tab host to it, and losing focus removes only its focus background.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

final class SmsTabFocusListener
implements android.view.View.OnFocusChangeListener {
    final PayScanSmsDialog dialog;

    SmsTabFocusListener(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // The view arrays are indexed by tab position, so index 0 is this tab and 1 is the other.
        if (bl) {
            this.dialog.titleViews[0].setTextColor(Color.parseColor("#9AC834"));
            this.dialog.titleViews[1].setTextColor(Color.parseColor("#333333"));
            this.dialog.tabIndicators[1].setVisibility(View.GONE);
            this.dialog.tabIndicators[0].setVisibility(View.VISIBLE);
            this.dialog.tabContainers[0].setBackgroundResource(com.talrario.gamesdk.R.drawable.p5_checkbox_focus);
            this.dialog.tabContainers[1].setBackgroundResource(android.R.color.transparent);
            this.dialog.tabHost.setCurrentTab(0);
        } else {
            // After focus leaves, whichever tab is current keeps its highlight colour and
            // indicator.
            this.dialog.tabContainers[0].setBackgroundResource(android.R.color.transparent);
            this.dialog.titleViews[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
            this.dialog.tabIndicators[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        }
    }
}
