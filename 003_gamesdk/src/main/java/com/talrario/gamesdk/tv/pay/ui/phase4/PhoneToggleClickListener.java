/*
 * Click handler that flips the dialog's unremindCheckBox, so a click on the view it is attached to
 * toggles the box.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhoneToggleClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    PhoneToggleClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.unremindCheckBox.toggle();
    }
}
