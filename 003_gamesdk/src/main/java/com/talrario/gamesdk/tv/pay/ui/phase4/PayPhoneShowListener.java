/*
 * Sets the initial focus when PayPhoneDialogP4 appears, and acts only while tab 0 is current. When
 * the phone pay layout is visible, the phone number row takes focus. A further branch checks
 * whether the stored number is valid to choose between the code row and the number row.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;
import com.talrario.gamesdk.util.NetworkUtil2;

final class PayPhoneShowListener implements DialogInterface.OnShowListener {

    final PayPhoneDialogP4 dialog;

    PayPhoneShowListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // When another tab is current, focus is left as it is.
        if (dialog.tabHost.getCurrentTab() == 0) {
            if (dialog.phonePayLayout != null && dialog.phonePayLayout.getVisibility() == View.VISIBLE) {
                // Focusable in touch mode is set as well, so requestFocus succeeds even when the
                // view is in touch mode.
                dialog.phoneNumberLayout.setFocusable(true);
                dialog.phoneNumberLayout.setFocusableInTouchMode(true);
                dialog.phoneNumberLayout.requestFocus();
            } else if (dialog.phonePayLayout != null && dialog.phonePayLayout.getVisibility() == View.VISIBLE) {
                // An invalid stored number moves focus to the number row
                // instead of the code row.
                if (NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber)) {
                    dialog.verifyCodeLayout.setFocusable(true);
                    dialog.verifyCodeLayout.setFocusableInTouchMode(true);
                    dialog.verifyCodeLayout.requestFocus();
                } else {
                    dialog.phoneNumberLayout.setFocusable(true);
                    dialog.phoneNumberLayout.setFocusableInTouchMode(true);
                    dialog.phoneNumberLayout.requestFocus();
                }
            }
        }
    }
}
