/*
 * Scales the result dialog's return button up with ViewAnimations when it gains focus and back
 * down when it loses focus, the same effect the timeout dialog's buttons use.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

/**
 * 支付密码重置结果返回按钮监听
 * 
 * @ClassName: ResetPwdResultFocusListener
 * 
 */
final class ResetPwdResultFocusListener implements View.OnFocusChangeListener {

    private final ResetPwdResultDialog dialog;

    ResetPwdResultFocusListener(final ResetPwdResultDialog resetPwdResultDialog) {
        super();
        dialog = resetPwdResultDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
        }
    }
}
