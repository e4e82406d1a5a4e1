/*
 * On click it validates the input and, only if owner.inputValid is set afterwards, shows the
 * loading dialog and calls PayPhoneDialogP4.access$4400.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class ShowLoadingClickListener implements View.OnClickListener
{
    final PayPhoneDialogP4 owner;

    ShowLoadingClickListener(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onClick(View paramView)
    {
        owner.checkInput();
        if (owner.inputValid)
        {
            // The loading dialog is created once and reused on later clicks.
            if (owner.loadDialog == null)
                owner.loadDialog = new PayLoadDialog(owner.context);
            owner.loadDialog.show();
            PayPhoneDialogP4.access$4400(owner);
        }
    }
}
