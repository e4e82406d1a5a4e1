/*
 * Styles the scan dialog's two tabs as focus enters or leaves the watched view. Gaining focus
 * selects tab index 1 and gives it the highlight colour, its indicator and the focus frame, while
 * tab 0 is dimmed. Losing focus removes the frame and re-highlights whichever tab is current.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;

final class PayScanFocusListener implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    PayScanFocusListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.dialog.tabTitleViews[1].setTextColor(Color.parseColor("#9AC834"));
            this.dialog.tabTitleViews[0].setTextColor(Color.parseColor("#333333"));
            this.dialog.tabIndicators[0].setVisibility(View.GONE);
            this.dialog.tabIndicators[1].setVisibility(View.VISIBLE);
            this.dialog.tabContentLayouts[1].setBackgroundResource(R.drawable.p5_checkbox_focus);
            this.dialog.tabContentLayouts[0].setBackgroundResource(android.R.color.transparent);
            // TabHost calls its change listener only when this actually switches tabs.
            this.dialog.tabHost.setCurrentTab(1);
            return;
        }
        this.dialog.tabContentLayouts[1].setBackgroundResource(android.R.color.transparent);
        // For example, with tab 0 current on focus loss, title 0 gets the highlight colour and
        // indicator 0 shows, while tab 1 keeps whatever styling it had.
        this.dialog.tabTitleViews[this.dialog.tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        this.dialog.tabIndicators[this.dialog.tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
    }
}
