/*
 * Restyles the three phone-payment tabs when the watched view gains or loses focus. On gain, every
 * label turns grey with its indicator hidden, the first label gets the focus background and tab 0
 * is selected. On loss, that background is cleared and only the current tab is shown green with
 * its indicator visible.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;

final class PayPhoneTabFocusListener implements View.OnFocusChangeListener {
    final PayPhoneDialogP4 dialog;

    PayPhoneTabFocusListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Both tabLabels and tabIndicators must hold at least three entries, or this loop
            // throws.
            for (int i = 0; i < 3; i++) {
                this.dialog.tabLabels[i].setTextColor(Color.parseColor("#333333"));
                this.dialog.tabIndicators[i].setVisibility(View.GONE);
            }
            this.dialog.tabLabels[0].setBackgroundResource(R.drawable.p5_checkbox_focus);
            this.dialog.tabHost.setCurrentTab(0);
            return;
        }
        this.dialog.tabLabels[0].setBackgroundResource(android.R.color.transparent);
        for (int i = 0; i < 3; i++) {
            this.dialog.tabLabels[i].setTextColor(Color.parseColor("#333333"));
            this.dialog.tabIndicators[i].setVisibility(View.GONE);
        }
        this.dialog.tabLabels[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabIndicators[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
    }
}
