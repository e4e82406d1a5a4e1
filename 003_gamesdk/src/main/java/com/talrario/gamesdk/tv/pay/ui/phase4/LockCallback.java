/*
 * Handles the outcome of a send-code request through three callbacks, and each one first closes
 * the loading dialog if it is showing. onStep treats its code as a failure and passes it to
 * handlePayFailed. onRange stores the request id and type, restarts a 90-second countdown and
 * moves the dialog to SMS entry with that input focused. onUpdate puts the dialog in the locked
 * state and shows the lock time. The first two clear the locked flag and the third sets it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LockCallback implements ProgressCallback {
    final PayPhoneDialogP4 dialog;

    LockCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStep(int i) {
        this.dialog.locked = false;
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        PayPhoneDialogP4.handlePayFailed(this.dialog, i);
    }

    @Override
    public final void onRange(int i, int i2, int i3) {
        // The old countdown is reset before countdownSeconds is set to 90 and startCountdown runs,
        // so the new count starts from a cleared countdown.
        PayPhoneDialogP4.resetCountdown(this.dialog);
        this.dialog.locked = false;
        this.dialog.requestId = i2;
        this.dialog.requestType = i3;
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.countdownSeconds = 90;
        PayPhoneDialogP4.startCountdown(this.dialog);
        this.dialog.showSmsInput();
        this.dialog.smsCodeInput.setFocusable(true);
        this.dialog.smsCodeInput.setFocusableInTouchMode(true);
        this.dialog.smsCodeInput.requestFocus();
        this.dialog.refreshSendCode();
    }

    @Override
    public final void onUpdate(int seconds) {
        PayPhoneDialogP4.setSendCodeEnabled(this.dialog, true);
        this.dialog.locked = true;
        PayPhoneDialogP4.resetCountdown(this.dialog);
        this.dialog.lockShown = true;
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        PluginResourceHelper.hookContext(this.dialog.context);
        // The format string is read while the context is hooked, and the seconds are filled in as
        // text: 30 fills the placeholder with "30". The context is restored right after.
        String lockMsg = String.format(this.dialog.context.getResources().getString(R.string.p7_dialog_lock_time), String.valueOf(seconds));
        this.dialog.lockTimeView.setText(lockMsg);
        PluginResourceHelper.restoreContext(this.dialog.context);
        this.dialog.lockTimeView.setVisibility(View.VISIBLE);
        this.dialog.inputErrorView.setVisibility(View.INVISIBLE);
        this.dialog.clearSmsInput();
        this.dialog.lockedInput.setFocusable(true);
        this.dialog.lockedInput.setFocusableInTouchMode(true);
        this.dialog.lockedInput.requestFocus();
        this.dialog.showLockedTip();
    }
}
