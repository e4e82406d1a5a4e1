package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Click listener that opens the login dialog from the VCode page.
 */
final class LoginClickListener2 implements View.OnClickListener {
    final PayVCodeDialog dialog;

    LoginClickListener2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each click builds a new login dialog. Its callback does nothing on confirm or back.
        PayLoginDialog loginDialog = new PayLoginDialog(dialog.context, new LoginDialogCallback2(this));
        loginDialog.show();
    }
}
