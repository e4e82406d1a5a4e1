/*
 * Acts on one payment result query for PayScanSmsDialog. Success and failure both dismiss the
 * loading dialog and cancel both countdown timers. Each then shows the success dialog or the
 * failure view only while the dialog is in the foreground. A pending result schedules another
 * poll, and a reset sends message 2487 to uiHandler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.SessionCallback;

final class PayResultQueryCallback implements SessionCallback {

    final PayResultPollTask pollTask;

    PayResultQueryCallback(PayResultPollTask task) {
        this.pollTask = task;
    }

    @Override
    public void onOpen() {
        GameLog.logError(pollTask.dialog, "get payresult success: 0", true);
        LoadingDialogManager.getInstance().dismiss();
        // A timer stays null until it is started, so each one is checked before it is cancelled.
        if (pollTask.dialog.smsCountdownTimer != null) {
            pollTask.dialog.smsCountdownTimer.cancel();
        }
        if (pollTask.dialog.payResultTimer != null) {
            pollTask.dialog.payResultTimer.cancel();
        }
        // With foreground false, the outcome is only logged and the dialog is left as it is.
        if (pollTask.dialog.foreground) {
            // Here the last pay type becomes "scan", whereas PayOrderCallback saves "phone".
            UserDataStore.saveLastPayTypeToSdcard("scan");
            new PaySuccessDialog(pollTask.dialog.appContext, pollTask.dialog.chargePointKey,
                    UserSession.getInstance().getPhoneNumber()).show();
            pollTask.dialog.dismiss();
        }
    }

    @Override
    public void onInput(String status) {
        GameLog.logError(pollTask.dialog, "get payresult fail: " + status, true);
        LoadingDialogManager.getInstance().dismiss();
        if (pollTask.dialog.smsCountdownTimer != null) {
            pollTask.dialog.smsCountdownTimer.cancel();
        }
        if (pollTask.dialog.payResultTimer != null) {
            pollTask.dialog.payResultTimer.cancel();
        }
        if (pollTask.dialog.foreground) {
            // status must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            pollTask.dialog.showScanPayFailed(Integer.valueOf(status));
        }
    }

    @Override
    public void onClose() {
        GameLog.logDebug(pollTask.dialog, "wait for pay result", true);
        // A pending result polls again 2 s later.
        pollTask.dialog.schedulePoll();
    }

    @Override
    public void onReset() {
        Message message = new Message();
        message.what = 2487;
        pollTask.dialog.uiHandler.sendMessage(message);
    }
}
