/*
 * When run, moves focus to key 0 of the dialog's code popup, the same key PinInputHandler focuses
 * after the SMS code is emptied.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ShowKeypadRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    ShowKeypadRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.codePopup.focusKey(0);
    }
}
