/*
 * On a focus change of the password input, calls PayResetPwdDialog.access$200 with the value 2,
 * the current password length, and VISIBLE when focused or GONE when not.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 输入密码的焦点监听器
 * 
 * @ClassName: PayResetPwdFocusListener
 * 
 */
final class PayResetPwdFocusListener implements View.OnFocusChangeListener {
    private final PayResetPwdDialog dialog;

    PayResetPwdFocusListener(final PayResetPwdDialog payResetPwdDialog) {
        super();
        dialog = payResetPwdDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int visible = hasFocus ? View.VISIBLE : View.GONE;
        PayResetPwdDialog.access$200(dialog,
                2, dialog.password.length(), visible);
    }
}
