/*
 * Reopens the verification-code dialog whenever it is cancelled, so a cancel such as the back key
 * brings the same dialog straight back instead of closing it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

final class CancelReshowListener implements DialogInterface.OnCancelListener {
    final PayVCodeDialog dialog;

    CancelReshowListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialog.show();
    }
}
