/*
 * Handles the reply to the verification-code request. On success it enables confirm, records that
 * a code was requested, locks the get-code button, starts a 60-second countdown and focuses the
 * code row. On failure it shows an error and moves focus to the code row.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.PayStepCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPolicy5SendSmsCallback implements PayStepCallback {

    final PayPolicy5SendSmsClickListener sendSmsClickListener;

    PayPolicy5SendSmsCallback(final PayPolicy5SendSmsClickListener sClickListener) {
        sendSmsClickListener = sClickListener;
    }

    @Override
    public void onRequest() {
        sendSmsClickListener.dialog.mConfirm.setClickable(true);
        PayPolicy5Dialog.markSmsCodeRequested(sendSmsClickListener.dialog);
        if (sendSmsClickListener.dialog.progressDialog != null && sendSmsClickListener.dialog.progressDialog.isShowing()) {
            sendSmsClickListener.dialog.progressDialog.dismiss();
        }
        // The button stays unclickable until the handler's tick reaches 0 and makes it clickable
        // again.
        sendSmsClickListener.dialog.getSmsCodeButton.setClickable(false);
        // The value is set before startCountdown; the countdown task posts the current value
        // before decrementing, so the first label reads 60.
        sendSmsClickListener.dialog.countdownSeconds = 60;
        PayPolicy5Dialog.startCountdown(sendSmsClickListener.dialog);
        // Both focusable flags and both focus requests are set so that the code row takes focus in
        // key mode and in touch mode.
        sendSmsClickListener.dialog.smsCodeLayout.setFocusable(true);
        sendSmsClickListener.dialog.smsCodeLayout.setFocusableInTouchMode(true);
        sendSmsClickListener.dialog.smsCodeLayout.requestFocus();
        sendSmsClickListener.dialog.smsCodeLayout.requestFocusFromTouch();
        // All code cells start selected, matching what PayPolicy5CellFocusListener does on focus.
        for (int i = 0; i < sendSmsClickListener.dialog.smsCodeDigitViews.length; i++){
            sendSmsClickListener.dialog.smsCodeDigitViews[i].setSelected(true);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        if (sendSmsClickListener.dialog.progressDialog != null && sendSmsClickListener.dialog.progressDialog.isShowing()){
            sendSmsClickListener.dialog.progressDialog.dismiss();
        }
        PluginResourceHelper.hookContext(sendSmsClickListener.dialog.context);
        // The error string is read between hookContext and restoreContext, and the view is made
        // visible afterwards.
        sendSmsClickListener.dialog.errorView.setText("" + sendSmsClickListener.dialog.context.getResources().getString(R.string.tv_get_error_code));
        PluginResourceHelper.restoreContext(sendSmsClickListener.dialog.context);
        sendSmsClickListener.dialog.errorView.setVisibility(View.VISIBLE);
        sendSmsClickListener.dialog.smsCodeLayout.setFocusable(true);
        sendSmsClickListener.dialog.smsCodeLayout.requestFocus();
    }
}
