/*
 * Starts the verification-code request for the phone number entered. The phone row is validated
 * first. With a valid, checked number, the error line is hidden, a loading dialog shows, and
 * getVerifyCode is called with a PayPolicy5SendSmsCallback for the reply. Otherwise one of two
 * error messages is shown and focus returns to the phone row.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPolicy5SendSmsClickListener implements View.OnClickListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5SendSmsClickListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        // phoneValid and phoneNumberChecked are read only after this check has run.
        PayPolicy5Dialog.checkInput(dialog, 3);
        if (dialog.phoneValid && dialog.phoneNumberChecked) {
            dialog.errorView.setVisibility(View.INVISIBLE);
            // 显示loading 框
            // 发送获取验证码请求
            if (dialog.progressDialog == null) {
                dialog.progressDialog = new PayLoadDialog(dialog.context);
            }
            dialog.progressDialog.show();
            PayRequestManager.getInstance().getVerifyCode(dialog.phoneNumber,
                    new PayPolicy5SendSmsCallback(this));
        } else {
            // If no number has been checked yet, the user is prompted to enter one. A checked but
            // invalid number gets tv_input_error_num instead.
            if (!dialog.phoneNumberChecked) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.errorView.setText(dialog.context.getResources().getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.errorView.setVisibility(View.VISIBLE);
                dialog.phoneLayout.setFocusable(true);
                dialog.phoneLayout.requestFocus();
            } else {
                if (dialog.progressDialog != null && dialog.progressDialog.isShowing()){
                    dialog.progressDialog.dismiss();
                }
                PluginResourceHelper.hookContext(dialog.context);
                dialog.errorView.setText(""+dialog.context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.errorView.setVisibility(View.VISIBLE);
                dialog.phoneLayout.setFocusable(true);
                dialog.phoneLayout.requestFocus();
            }
        }
    }
}
