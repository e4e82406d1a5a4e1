package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

/**
 * Gives focus to the OK button on dialog show and applies focus animation.
 */
final class DialogShowFocusListener implements DialogInterface.OnShowListener {

    final PayFailedDialog dialog;

    DialogShowFocusListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface di) {
        // Focus is requested only once the dialog is showing, so the OK button starts focused and
        // enlarged.
        dialog.okButton.requestFocus();
        ViewScaleAnimator.bump(dialog.okButton);
    }
}
