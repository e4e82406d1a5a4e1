/*
 * Handles the reply to the reset dialog's SMS-code request, closing the loading dialog first on
 * both paths. Success starts a 60-second countdown, focuses verifyCodeLayout, shows the code-entry
 * prompt in errorText and makes confirmButton unclickable. Failure re-enables the SMS button and
 * shows an error text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.SmsCodeCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayResetPwdSubmitCallback implements SmsCodeCallback {

    final PayResetPwdClickListener submitClickListener;

    PayResetPwdSubmitCallback(final PayResetPwdClickListener sClickListener) {
        submitClickListener = sClickListener;
    }

    @Override
    public void onSuccess() {
        if (submitClickListener.dialog.loadingDialog != null && submitClickListener.dialog.loadingDialog.isShowing()) {
            submitClickListener.dialog.loadingDialog.dismiss();
        }
        // The value is set before startCountdown. The reset countdown task decrements before
        // posting, so the first label shown reads 59.
        submitClickListener.dialog.countdownSeconds = 60;
        submitClickListener.dialog.startCountdown();
        // Both focus requests are made so that the code row takes focus in key mode and in touch
        // mode.
        submitClickListener.dialog.verifyCodeLayout.setFocusable(true);
        submitClickListener.dialog.verifyCodeLayout.setFocusableInTouchMode(true);
        submitClickListener.dialog.verifyCodeLayout.requestFocus();
        submitClickListener.dialog.verifyCodeLayout.requestFocusFromTouch();
        PluginResourceHelper.hookContext(submitClickListener.dialog.context2);
        submitClickListener.dialog.errorText.setText(submitClickListener.dialog.context2.getResources().getString(R.string.tv_input_code_input));
        submitClickListener.dialog.errorText.setVisibility(View.VISIBLE);
        PluginResourceHelper.restoreContext(submitClickListener.dialog.context2);
        submitClickListener.dialog.confirmButton.setClickable(false);

    }

    @Override
    public void onFailed() {
        if (submitClickListener.dialog.loadingDialog != null && submitClickListener.dialog.loadingDialog.isShowing()) {
            submitClickListener.dialog.loadingDialog.dismiss();
        }

        submitClickListener.dialog.setSmsButtonEnabled(true);

        submitClickListener.dialog.errorText.setVisibility(View.VISIBLE);
        // errorText is made visible before its text is set, and the string lookup stays between
        // hookContext and restoreContext.
        PluginResourceHelper.hookContext(submitClickListener.dialog.context2);
        submitClickListener.dialog.errorText.setText(submitClickListener.dialog.context2.getResources().getString(R.string.tv_input_error_code));
        PluginResourceHelper.restoreContext(submitClickListener.dialog.context2);
    }
}
