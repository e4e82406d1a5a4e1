/*
 * Tracks the remember-password box of the user point dialog. Checking it sets rememberPassword,
 * makes the confirm button focusable, moves focus there and shows the security text. Unchecking
 * clears the flag and hides the text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.widget.CompoundButton;

final class UserPointCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayUserPointDialog owner;

    UserPointCheckListener(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.owner.rememberPassword = true;
            this.owner.confirmButton.setFocusable(true);
            this.owner.confirmButton.requestFocus();
            this.owner.securityText.setVisibility(View.VISIBLE);
            return;
        }
        this.owner.rememberPassword = false;
        // INVISIBLE rather than GONE keeps the text's space in the layout.
        this.owner.securityText.setVisibility(View.INVISIBLE);
    }
}
