/*
 * Shows a PayLogoutDialog on click, handing it a LogoutDialogCallback that is tied back to this
 * listener and, through it, to the verification-code dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLogoutDialog;

final class LogoutClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    LogoutClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        new PayLogoutDialog(dialog.context, new LogoutDialogCallback(this)).show();
    }
}
