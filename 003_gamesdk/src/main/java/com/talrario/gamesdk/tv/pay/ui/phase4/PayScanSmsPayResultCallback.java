package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.SessionCallback;

/**
 * {@link SessionCallback} for the order pay-result query.
 *
 * <ul>
 *   <li>{@link #onOpen()} — dismisses loading, stops timers and, while the scan
 *       is active, shows the success dialog and dismisses the pay dialog.</li>
 *   <li>{@link #onInput(String)} — dismisses loading, stops timers and, while
 *       the scan is active, calls {@link PayScanSmsPicDialog#showPayFailed}.</li>
 *   <li>{@link #onClose()} — queries again 2 s later.</li>
 *   <li>{@link #onReset()} — sends message 2487 to the dialog's handler.</li>
 * </ul>
 */
final class PayScanSmsPayResultCallback implements SessionCallback {

    final PayScanSmsQueryResultRunnable parent;

    PayScanSmsPayResultCallback(PayScanSmsQueryResultRunnable runnable) {
        parent = runnable;
    }

    @Override
    public final void onOpen() {
        GameLog.logError(parent.dialog, "get payresult success: 0", true);
        LoadingDialogManager.getInstance().dismiss();
        // Timers are cancelled before the scanActive check, so they stop even when the scan was
        // cancelled or timed out.
        if (parent.dialog.scanTimer != null) {
            parent.dialog.scanTimer.cancel();
        }
        if (parent.dialog.bindTimer != null) {
            parent.dialog.bindTimer.cancel();
        }
        // Success is only shown while the scan is active; after timeout or expiry the result is
        // ignored.
        if (parent.dialog.scanActive) {
            UserDataStore.saveLastPayTypeToSdcard("scan");
            PaySuccessDialog sucDialog = new PaySuccessDialog(
                    parent.dialog.context, parent.dialog.payId,
                    UserSession.getInstance().getPhoneNumber());
            sucDialog.show();
            parent.dialog.dismiss();
        }
    }

    @Override
    public final void onInput(String errorCode) {
        GameLog.logError(parent.dialog, "get payresult fail: " + errorCode, true);
        LoadingDialogManager.getInstance().dismiss();
        if (parent.dialog.scanTimer != null) {
            parent.dialog.scanTimer.cancel();
        }
        if (parent.dialog.bindTimer != null) {
            parent.dialog.bindTimer.cancel();
        }
        if (parent.dialog.scanActive) {
            // errorCode must be a decimal integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            PayScanSmsPicDialog.showPayFailed(parent.dialog, Integer.valueOf(errorCode));
        }
    }

    @Override
    public final void onClose() {
        GameLog.logDebug(parent.dialog, "wait for pay result", true);
        // A pending result is queried again 2 s later, with no retry limit here.
        PayScanSmsPicDialog.scheduleScanRetry(parent.dialog);
    }

    @Override
    public final void onReset() {
        Message delayMsg = new Message();
        // 2487 sets ready, stops the scan and may show the timeout view.
        delayMsg.what = 2487;
        parent.dialog.mainHandler.sendMessage(delayMsg);
    }
}
