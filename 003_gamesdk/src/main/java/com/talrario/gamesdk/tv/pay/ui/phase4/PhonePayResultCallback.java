/*
 * Receives the result of the pay query started by PhonePayResultPoller and acts on the poller's
 * dialog. Success and failure both send message 2 to the timer dialog's handler and close the
 * timer and timeout dialogs. Success then shows a PaySuccessDialog and dismisses the phone dialog,
 * while failure shows the failure dialog and hides it. No result asks for the token query to be
 * retried.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;

final class PhonePayResultCallback implements PayResultCallback {
    final PhonePayResultPoller poller;

    PhonePayResultCallback(PhonePayResultPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void onPaySuccess() {
        GameLog.logError(this.poller.dialog, "get payresult success: 0", true);
        // Precondition: timerDialog is set, since its handler is used before the null checks
        // below.
        Message message = Message.obtain();
        message.what = 2;
        this.poller.dialog.timerDialog.getHandler().sendMessage(message);
        // The success dialog is built once with payId and userPhone and then reused. It is shown
        // only if not already visible, so repeated successes don't stack it.
        if (this.poller.dialog.paySuccessDialog == null) {
            this.poller.dialog.paySuccessDialog = new PaySuccessDialog(this.poller.dialog.context, this.poller.dialog.payId, this.poller.dialog.userPhone);
        }
        if (!this.poller.dialog.paySuccessDialog.isShowing()) {
            this.poller.dialog.paySuccessDialog.show();
        }
        if (this.poller.dialog.timerDialog != null) {
            this.poller.dialog.timerDialog.dismiss();
        }
        if (this.poller.dialog.timeoutDialog != null) {
            this.poller.dialog.timeoutDialog.dismiss();
        }
        this.poller.dialog.dismiss();
    }

    @Override
    public final void onPayFailed(int errorCode) {
        GameLog.logError(this.poller.dialog, "get payresult fail: " + errorCode, true);
        Message message = Message.obtain();
        message.what = 2;
        this.poller.dialog.timerDialog.getHandler().sendMessage(message);
        // Failure closes the loading, timer and charge dialogs and reports errorCode through
        // showPayFailedDialog. It then hides this dialog rather than dismissing it.
        if (this.poller.dialog.loadDialog != null && this.poller.dialog.loadDialog.isShowing()) {
            this.poller.dialog.loadDialog.dismiss();
        }
        if (this.poller.dialog.timerDialog != null) {
            this.poller.dialog.timerDialog.dismiss();
        }
        if (this.poller.dialog.timeoutDialog != null) {
            this.poller.dialog.timeoutDialog.dismiss();
        }
        PayPhoneDialogP4.showPayFailedDialog(this.poller.dialog, errorCode);
        this.poller.dialog.hide();
    }

    @Override
    public final void onRetryPay() {
        // With no result yet, retryQueryToken is called again, the same call the status-2 token
        // path makes after showing the timer.
        PayPhoneDialogP4.retryQueryToken(this.poller.dialog);
        GameLog.logError(this.poller.dialog, "onPayNoResult: ", true);
    }
}
