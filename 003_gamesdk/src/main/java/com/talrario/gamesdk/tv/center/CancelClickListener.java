/*
 * Forwards a click on the progress dialog's cancel button to the dialog's cancel listener, and
 * does nothing when that listener is null.
 */
package com.talrario.gamesdk.tv.center;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DownloadProgressDialog dialog;

    CancelClickListener(DownloadProgressDialog progressdialog) {
        dialog = progressdialog;
    }
    
    @Override
    public final void onClick(View v) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onDownloadCancel();
        }
    }
}
