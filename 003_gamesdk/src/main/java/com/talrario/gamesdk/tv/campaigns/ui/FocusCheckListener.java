/*
 * Turns D-pad focus into selection on the month buttons, so moving focus alone fires the group's
 * check listener. It casts the view, so it must be attached only to RadioButtons.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.RadioButton;

final class FocusCheckListener implements View.OnFocusChangeListener {
    final TransactionPanel panel;
    FocusCheckListener(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
        	// a focused month button becomes the checked one
        	((RadioButton) view).setChecked(isFocused);
        }
    }
}
