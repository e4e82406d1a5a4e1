/*
 * Handles the result dialog's return button. It runs dismissAction and then retryAction, logs, and
 * only after that dismisses the dialog, so both actions must be non-null or the click throws.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.GameLog;

/**
 * 支付密码重置结果返回按钮监听
 * 
 * @ClassName: ResetPwdResultClickListener
 * 
 */
final class ResetPwdResultClickListener implements View.OnClickListener {

    private final ResetPwdResultDialog dialog;

    ResetPwdResultClickListener(final ResetPwdResultDialog resetPwdResultDialog) {
        super();
        dialog = resetPwdResultDialog;
    }

    @Override
    public final void onClick(View v) {

        dialog.dismissAction.run();
        dialog.retryAction.run();
        GameLog.logDebug(this, "=========closet result", true);
        dialog.dismiss();
    }
}
