/*
 * Handles the reset-password confirm click. It resets the password only once smsSent is true, and
 * otherwise shows a prompt in the dialog's error text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 重置支付密码点击监听器
 * 
 * @ClassName: PayResetPwdClickListener
 * 
 */
final class PayResetPwdClickListener implements View.OnClickListener {
    private final PayResetPwdDialog dialog;

    PayResetPwdClickListener(final PayResetPwdDialog payResetPwdDialog) {
        super();
        dialog = payResetPwdDialog;
    }

    @Override
    public final void onClick(View v) {
        if (!dialog.smsSent) {
            // The resource lookup sits between hookContext and restoreContext on the same context,
            // and the pair must stay together around it.
            PluginResourceHelper.hookContext(dialog.context);
            dialog.errorText.setText(dialog.context.getResources().getString(
                    R.string.tv_input_getvcode_first));
            dialog.errorText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(dialog.context);
        } else {
            dialog.resetPassword();
        }
    }
}
