/*
 * Handles the result of the SMS code request started by SmsButtonClickListener; both paths first
 * close the loading dialog if it is showing. onStart calls startCountdown(90), sets smsSent, moves
 * focus to the code layout and shows the enter-code prompt. onStop enables the SMS button, clears
 * smsSent and shows the error-code text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SmsRequestCallbackImpl implements StartStopCallback {
    SmsRequestCallbackImpl(SmsButtonClickListener outer) {this.outer = outer;}

    @Override
    public final void onStart() {
        if ((this.outer.dialog.loadingDialog != null) && (this.outer.dialog.loadingDialog.isShowing()))
            this.outer.dialog.loadingDialog.dismiss();
        this.outer.dialog.startCountdown(90);
        PayResetPwdDialog.updateSmsButton(this.outer.dialog, false);
        // smsSent decides whether the code field, the confirm action and the submit listener
        // proceed or only show a tip.
        this.outer.dialog.smsSent = true;
        this.outer.dialog.codeLayout.setFocusable(true);
        this.outer.dialog.codeLayout.setFocusableInTouchMode(true);
        this.outer.dialog.codeLayout.requestFocus();
        // requestFocusFromTouch lets the layout take focus even while the view hierarchy is in
        // touch mode.
        this.outer.dialog.codeLayout.requestFocusFromTouch();
        PluginResourceHelper.hookContext(this.outer.dialog.context);
        this.outer.dialog.errorText.setText(this.outer.dialog.context.getResources().getString(R.string.tv_input_code_input));
        this.outer.dialog.errorText.setVisibility(View.VISIBLE);
        PluginResourceHelper.restoreContext(this.outer.dialog.context);
        // onStop does not make the confirm button clickable again.
        this.outer.dialog.confirmButton.setClickable(false);
    }

    @Override
    public final void onStop() {
        if ((this.outer.dialog.loadingDialog != null) && (this.outer.dialog.loadingDialog.isShowing()))
            this.outer.dialog.loadingDialog.dismiss();
        // Unlike onStart, this path starts no countdown, so the SMS button can be pressed again
        // right away.
        this.outer.dialog.smsButton.setEnabled(true);
        this.outer.dialog.smsSent = false;
        this.outer.dialog.errorText.setVisibility(View.VISIBLE);
        PluginResourceHelper.hookContext(this.outer.dialog.context);
        this.outer.dialog.errorText.setText(this.outer.dialog.context.getResources().getString(R.string.tv_input_error_code));
        PluginResourceHelper.restoreContext(this.outer.dialog.context);
    }
    final SmsButtonClickListener outer;
}
