/*
 * When the bind-number dialog is shown, restores the look of whichever control already holds
 * focus. The SMS code button is scaled up, or the number keyboard opens for the phone input.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import com.talrario.gamesdk.common.ViewAnimations;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final PayBindNumDialog dialog;

    DialogShowListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // If neither control has focus, showing the dialog changes nothing.
        if (dialog.getSmsCodeBtn.hasFocus()) {
            ViewAnimations.scaleUp(dialog.getSmsCodeBtn);
        } else if (dialog.phoneInputLayout.hasFocus()) {
            PayBindNumDialog.showNumberKeyboard(dialog);
        }
    }
}
