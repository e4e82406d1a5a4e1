/*
 * On click, dismisses the reset-password dialog first and then runs its closeAction.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    DismissClickListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.dialog.closeAction.run();
    }
    final PayResetPwdDialog dialog;
}
