/*
 * On D-pad down from a month button, moves focus into the checked month's list when that list is
 * shown.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class KeyNavListener implements View.OnKeyListener {
    final TransactionPanel panel;
    KeyNavListener(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            int checked = panel.monthGroup.getCheckedRadioButtonId();
            if (checked == R.id.rb_month_one) {
                if (panel.monthOnePanel.listView.isShown()) {
                    panel.monthOnePanel.listView.requestFocus();
                }
            } else if (checked == R.id.rb_month_two) {
                if (panel.monthTwoPanel.listView.isShown()) {
                    panel.monthTwoPanel.listView.requestFocus();
                }
            } else if (checked == R.id.rb_month_three) {
                if (panel.monthThreePanel.listView.isShown()) {
                    panel.monthThreePanel.listView.requestFocus();
                }
            }
            // Every D-pad down is consumed even when no list took focus, so default focus search
            // never moves focus below the buttons; other keys return false. The key action is not
            // checked, so this runs for both key down and key up.
            handled = true;
        }
        return handled;
    }
}
