/*
 * Keeps the dialog's agreed flag in step with a check box and moves focus to the PIN input when
 * the box is checked. PasswordPayCallback later reads this flag to decide whether to remember and
 * save the password.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayPhoneDialogP4 dialog;

    AgreementCheckListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            dialog.agreed = true;
            dialog.pinInput.setFocusable(true);
            dialog.pinInput.setFocusableInTouchMode(true);
            dialog.pinInput.requestFocus();
            dialog.agreementTip.setVisibility(View.VISIBLE);
            return;
        }
        // Unchecking only clears the flag and hides the tip; pinInput keeps whatever focusability
        // it was given when checked.
        dialog.agreed = false;
        dialog.agreementTip.setVisibility(View.INVISIBLE);
    }
}
