/*
 * Closes the reset result dialog. closeCallback runs first, then a log line is written, then
 * dismiss, so the callback runs while the dialog is still open.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.GameLog;

final class ResetResultCloseListener implements View.OnClickListener {
    final ResetPwdResultDialog owner;

    ResetResultCloseListener(ResetPwdResultDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.closeCallback.run();
        GameLog.log(this, "=========closet result", true, 2);
        owner.dismiss();
    }
}
