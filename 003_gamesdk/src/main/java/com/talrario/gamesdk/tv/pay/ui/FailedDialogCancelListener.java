/*
 * Cancel click on the login-failed dialog: runs cancelAction while the dialog is still showing,
 * then dismisses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class FailedDialogCancelListener implements android.view.View.OnClickListener
{

    final PayLoginFailedDialog failedDialog;

    FailedDialogCancelListener(PayLoginFailedDialog dialog)
    {
        this.failedDialog = dialog;
    }

    public void onClick(View view)
    {
        failedDialog.cancelAction.run();
        failedDialog.dismiss();
    }
}
