package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.PayVCodeResultCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * Result of the verification-code request started by the send-SMS click.
 */
final class PayPolicy5SendSmsCallback implements PayVCodeResultCallback {

    final PayPolicy5SendSmsClickListener sendSmsClickListener;

    PayPolicy5SendSmsCallback(final PayPolicy5SendSmsClickListener sClickListener) {
        sendSmsClickListener = sClickListener;
    }

    @Override
    public void onSuccess() {
        sendSmsClickListener.dialog.verifyButton.setClickable(true);
        if (sendSmsClickListener.dialog.loadingDialog != null && sendSmsClickListener.dialog.loadingDialog.isShowing()) {
            sendSmsClickListener.dialog.loadingDialog.dismiss();
        }
        // The send button stays disabled through the countdown. The handler re-enables it when the
        // count reaches 0.
        sendSmsClickListener.dialog.sendSmsButton.setClickable(false);
        // Set the count before starting so the first tick shows 60.
        sendSmsClickListener.dialog.countdownSeconds = 60;
        sendSmsClickListener.dialog.startCountdown();
        // Move focus to the code input so the remote can type straight away.
        sendSmsClickListener.dialog.smsInputField.setFocusable(true);
        sendSmsClickListener.dialog.smsInputField.setFocusableInTouchMode(true);
        sendSmsClickListener.dialog.smsInputField.requestFocus();
        sendSmsClickListener.dialog.smsInputField.requestFocusFromTouch();
        // Highlight every code cell to show the row is ready for input.
        for (int i = 0; i < sendSmsClickListener.dialog.codeCells.length; i++){
            sendSmsClickListener.dialog.codeCells[i].setSelected(true);
        }
    }

    @Override
    public void onFailed(int errorCode) {
        // On failure no countdown starts. Show the error and return focus to the input field.
        if (sendSmsClickListener.dialog.loadingDialog != null && sendSmsClickListener.dialog.loadingDialog.isShowing()){
            sendSmsClickListener.dialog.loadingDialog.dismiss();
        }
        UserSessionGuard.enter(sendSmsClickListener.dialog.context);
        sendSmsClickListener.dialog.tipText.setText("" + sendSmsClickListener.dialog.context.getResources().getString(R.string.tv_get_error_code));
        UserSessionGuard.exit(sendSmsClickListener.dialog.context);
        sendSmsClickListener.dialog.tipText.setVisibility(View.VISIBLE);
        sendSmsClickListener.dialog.smsInputField.setFocusable(true);
        sendSmsClickListener.dialog.smsInputField.requestFocus();
    }
}
