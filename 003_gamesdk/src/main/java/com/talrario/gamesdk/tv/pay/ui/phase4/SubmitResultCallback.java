/*
 * Handles the result of requesting a verification code from the phone dialog. Success marks the
 * code as requested, which lets GetCodeClickListener open the pad, starts a 60-second resend
 * countdown and moves focus to verifyButton with every code box highlighted. An error re-enables
 * the get-code button, shows an error hint and also focuses verifyButton.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.PayVCodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SubmitResultCallback implements PayVCodeResultCallback {
    final SubmitClickListener listener;

    SubmitResultCallback(SubmitClickListener s) {
        listener = s;
    }

    @Override
    public final void onSubmitSuccess() {
        listener.dialog.codeRequested = true;
        listener.dialog.nextButton.setClickable(true);

        if ((listener.dialog.loadingDialog != null) && listener.dialog.loadingDialog.isShowing()) {
            listener.dialog.loadingDialog.dismiss();
        }

        // countdownSeconds is set before startCountdown so the countdown begins from 60.
        listener.dialog.countdownSeconds = 60;

        listener.dialog.startCountdown();
        // Focus is requested both normally and from touch so it lands on verifyButton in key and
        // touch modes alike.
        listener.dialog.verifyButton.setFocusable(true);
        listener.dialog.verifyButton.setFocusableInTouchMode(true);
        listener.dialog.verifyButton.requestFocus();
        listener.dialog.verifyButton.requestFocusFromTouch();
        for(int i=0;i<listener.dialog.smsCodeViews.length;i++){
        	listener.dialog.smsCodeViews[i].setSelected(true);
        }
    }

    @Override
    public final void onSubmitError(int stateCode) {
        // After a failed request the get-code button is enabled at once, with no countdown, so the
        // user can try again.
        listener.dialog.setSmsCodeButtonEnabled(true);
        if ((listener.dialog.loadingDialog != null) && listener.dialog.loadingDialog.isShowing()) {
            listener.dialog.loadingDialog.dismiss();
        }

        PluginResourceHelper.hookContext(listener.dialog.context);
        listener.dialog.phoneHintText.setText("" + listener.dialog.context.getResources().getString(R.string.tv_get_error_code));
        PluginResourceHelper.restoreContext(listener.dialog.context);
        listener.dialog.phoneHintText.setVisibility(View.VISIBLE);
        listener.dialog.verifyButton.setFocusable(true);
        listener.dialog.verifyButton.requestFocus();
    }
}
