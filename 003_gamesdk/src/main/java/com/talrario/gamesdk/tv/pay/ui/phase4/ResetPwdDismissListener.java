/*
 * When the dialog it is attached to is dismissed, it shows the dialog held in its
 * ResetPwdClickListener's dialog field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

final class ResetPwdDismissListener implements DialogInterface.OnDismissListener
{
    final ResetPwdClickListener owner;

    ResetPwdDismissListener(ResetPwdClickListener paramResetPwdClickListener)
    {
        owner = paramResetPwdClickListener;
    }

    public final void onDismiss(DialogInterface paramDialogInterface)
    {
        owner.dialog.show();
    }
}
