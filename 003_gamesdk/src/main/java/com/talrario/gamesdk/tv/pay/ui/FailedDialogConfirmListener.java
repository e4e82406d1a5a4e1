/*
 * Confirm click on the login-failed dialog: runs confirmAction first, and the dismiss happens only
 * if that action returns normally.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class FailedDialogConfirmListener implements android.view.View.OnClickListener
{

    final PayLoginFailedDialog failedDialog;

    FailedDialogConfirmListener(PayLoginFailedDialog dialog)
    {
        this.failedDialog = dialog;
    }

    public void onClick(View view)
    {
        failedDialog.confirmAction.run();
        failedDialog.dismiss();
    }
}
