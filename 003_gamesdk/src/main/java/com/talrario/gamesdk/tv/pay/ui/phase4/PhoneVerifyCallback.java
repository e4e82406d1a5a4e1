/*
 * Receives the three outcomes of a phone code request for a PayPhoneDialogP4: a lock notice, the
 * code details, or an error status. Each outcome closes a showing loading dialog. The lock path
 * shows the remaining lock time and focuses the lock input with its timer. The detail path stores
 * the code length and timeout, restarts the countdown and focuses the code input. The error path
 * passes the status on to handleError.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.CodeCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PhoneVerifyCallback implements CodeCallback {
    final PayPhoneDialogP4 dialog;

    PhoneVerifyCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNotify(int lockSecond) {
        // Both the static setLocked and the locked field are set, and lockShown marks that the
        // lock view has been shown.
        PayPhoneDialogP4.setLocked(this.dialog,true);
        this.dialog.locked = true;
        PayPhoneDialogP4.resetLoading(this.dialog);
        this.dialog.lockShown = true;
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        // Only the getString call runs inside the hook, so the lock text comes from the plugin's
        // resources.
        PluginResourceHelper.hookContext(this.dialog.context);
        String lockText = String.format(this.dialog.context.getResources().getString(R.string.p7_dialog_lock_time), new Object[]{String.valueOf(lockSecond)});
        this.dialog.lockTimeText.setText(lockText);
        PluginResourceHelper.restoreContext(this.dialog.context);
        this.dialog.lockTimeText.setVisibility(View.VISIBLE);
        this.dialog.lockIconView.setVisibility(View.INVISIBLE);
        // The lock input is cleared before it takes focus, so any earlier entry does not carry
        // over.
        this.dialog.clearLockInput();
        this.dialog.lockInputView.setFocusable(true);
        this.dialog.lockInputView.setFocusableInTouchMode(true);
        this.dialog.lockInputView.requestFocus();
        this.dialog.startLockTimer();
    }

    @Override
    public void onCodeDetail(int status, int len, int seconds) {
        PayPhoneDialogP4.resetLoading(this.dialog);
        this.dialog.locked = false;
        this.dialog.codeLength = len;
        this.dialog.timeoutSeconds = seconds;
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        // The resend countdown restarts at 90 seconds whatever seconds value was passed;
        // startTimer runs last, after the inputs are shown and the send button is updated.
        this.dialog.countdownSeconds = 90;
        PayPhoneDialogP4.showCodeInputs(this.dialog);
        this.dialog.updateSendButton();
        this.dialog.codeInputView.setFocusable(true);
        this.dialog.codeInputView.setFocusableInTouchMode(true);
        this.dialog.codeInputView.requestFocus();
        this.dialog.startTimer();
    }

    @Override
    public void onCode(int status) {
        // locked is cleared before the error status is handled.
        this.dialog.locked = false;
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        PayPhoneDialogP4.handleError(this.dialog,status);
    }
}
