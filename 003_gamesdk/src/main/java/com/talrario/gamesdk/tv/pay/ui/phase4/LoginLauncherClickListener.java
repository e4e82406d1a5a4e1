/*
 * Each click opens a new PayLoginDialog on the pay dialog's context, wired to a
 * LoginDialogCallback; the pay dialog stays open.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class LoginLauncherClickListener implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    LoginLauncherClickListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new PayLoginDialog(this.dialog.context, new LoginDialogCallback(this)).show();
    }
}
