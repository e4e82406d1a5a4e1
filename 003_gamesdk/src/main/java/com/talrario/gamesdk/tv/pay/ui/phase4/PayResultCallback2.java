/*
 * Four-state handler for a payment-result query on the scan/SMS dialog. onStart treats the payment
 * as done: it closes the loading dialog and cancels both timers, and while timersActive is set it
 * records scan as the last pay type and opens the success dialog. onStop runs the same cleanup and
 * then a failure path. onPause logs and re-enters a waiting path. onResume posts message 2487 to
 * the dialog's handler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.FourStateCallback;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultCallback2
implements FourStateCallback {
    final PayResultQueryRunnable outer;

    PayResultCallback2(PayResultQueryRunnable payResultQueryRunnable) {
        this.outer = payResultQueryRunnable;
    }

    @Override
    public final void onStart() {
        GameLog.log(this.outer.dialog, "get payresult success: 0", true, 3);
        if (this.outer.dialog.loadDialog != null && this.outer.dialog.loadDialog.isShowing()) {
            this.outer.dialog.loadDialog.dismiss();
        }
        if (this.outer.dialog.smsTimer != null) {
            this.outer.dialog.smsTimer.cancel();
        }
        if (this.outer.dialog.payResultTimer != null) {
            this.outer.dialog.payResultTimer.cancel();
        }
        // timersActive gates the switch of dialogs, so a result that arrives while it is false
        // only stops the timers.
        if (this.outer.dialog.timersActive) {
            UserDataStore.saveLastPayTypeToSdcard("scan");
            // The success dialog gets the bind number read back from storage, not the dialog's own
            // phone field.
            PaySuccessDialog paySuccessDialog = new PaySuccessDialog(this.outer.dialog.context, this.outer.dialog.chargePointId, UserDataStore.readBindNumberFromSdcard());
            paySuccessDialog.show();
            this.outer.dialog.dismiss();
        }
    }

    @Override
    public final void onStop() {
        GameLog.log(this.outer.dialog, "get payresult fail: 1", true, 3);
        if (this.outer.dialog.loadDialog != null && this.outer.dialog.loadDialog.isShowing()) {
            this.outer.dialog.loadDialog.dismiss();
        }
        if (this.outer.dialog.smsTimer != null) {
            this.outer.dialog.smsTimer.cancel();
        }
        if (this.outer.dialog.payResultTimer != null) {
            this.outer.dialog.payResultTimer.cancel();
        }
        if (this.outer.dialog.timersActive) {
            PayScanSmsDialog.access$6400(this.outer.dialog);
        }
    }

    @Override
    public final void onPause() {
        GameLog.log(this.outer.dialog, "wait for pay result", true, 2);
        PayScanSmsDialog.access$200(this.outer.dialog);
    }

    @Override
    public final void onResume() {
        Message message = new Message();
        message.what = 2487;
        this.outer.dialog.handler.sendMessage(message);
    }
}
