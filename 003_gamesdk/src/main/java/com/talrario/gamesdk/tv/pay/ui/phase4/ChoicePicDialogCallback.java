/*
 * Lets code holding a ChoiceCallback re-enable and focus the dialog's get-code button, or close
 * the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class ChoicePicDialogCallback implements ChoiceCallback {
    final ChoicePicVCodeDialog dialog;

    ChoicePicDialogCallback(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void enableConfirm() {
        // The button field may still be null, and then enableConfirm does nothing.
        if (this.dialog.getCodeButton != null) {
            this.dialog.getCodeButton.setEnabled(true);
            this.dialog.getCodeButton.requestFocus();
        }
    }

    @Override
    public final void dismissDialog() {
        this.dialog.dismiss();
    }
}
