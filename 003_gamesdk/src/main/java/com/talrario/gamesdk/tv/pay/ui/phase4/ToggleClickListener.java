/*
 * Any click flips PayPhoneDialogP4's toggleView through toggle(). The clicked view is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 owner;

    ToggleClickListener(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onClick(View v) {
        this.owner.toggleView.toggle();
    }
}
