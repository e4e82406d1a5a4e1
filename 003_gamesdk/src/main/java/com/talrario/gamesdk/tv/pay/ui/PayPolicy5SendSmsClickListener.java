package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

final class PayPolicy5SendSmsClickListener implements View.OnClickListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5SendSmsClickListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        // Step 3 is shown before validation, whatever the outcome.
        dialog.showStep(3);
        // A code is requested only for a present and valid number. The loading dialog is created
        // once and reused.
        if (dialog.hasPhone && dialog.validPhone) {
            dialog.tipText.setVisibility(View.INVISIBLE);
            // 显示loading 框
            // 发送获取验证码请求
            if (dialog.loadingDialog == null) {
                dialog.loadingDialog = new PayLoadDialog(dialog.context);
            }
            dialog.loadingDialog.show();
            PayRequestManager.getInstance().getVerifyCode(dialog.payNumber,
                    new PayPolicy5SendSmsCallback(this));
        } else {
            // An invalid number prompts for a number. A valid but missing number shows the input
            // error. Both cases move focus to submit.
            if (!dialog.validPhone) {
                UserSessionGuard.enter(dialog.context);
                dialog.tipText.setText(dialog.context.getResources().getString(R.string.dialog_pay_login_input_phonenum));
                UserSessionGuard.exit(dialog.context);
                dialog.tipText.setVisibility(View.VISIBLE);
                dialog.submitButton.setFocusable(true);
                dialog.submitButton.requestFocus();
            } else {
                if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()){
                    dialog.loadingDialog.dismiss();
                }
                UserSessionGuard.enter(dialog.context);
                dialog.tipText.setText(""+dialog.context.getResources().getString(R.string.tv_input_error_num));
                UserSessionGuard.exit(dialog.context);
                dialog.tipText.setVisibility(View.VISIBLE);
                dialog.submitButton.setFocusable(true);
                dialog.submitButton.requestFocus();
            }
        }
    }
}
