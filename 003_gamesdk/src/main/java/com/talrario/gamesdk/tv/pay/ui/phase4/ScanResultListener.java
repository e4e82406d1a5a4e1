/*
 * Turns each pay-result query reply for the scan dialog into UI action. onOpen means success: it
 * stops the scan timer and, while scanning is true, saves scan as the last pay type, opens the
 * success dialog and closes. onInput is a failure with a numeric code, shown only while scanning.
 * onClose schedules the hide task to keep waiting, and onReset posts 2487 for the timeout.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.SessionCallback;

final class ScanResultListener implements SessionCallback {
    final ScanResultQueryRunnable owner;

    ScanResultListener(ScanResultQueryRunnable scanResultQueryRunnable) {
        this.owner = scanResultQueryRunnable;
    }

    @Override
    public final void onOpen() {
        GameLog.logError(this.owner.owner, "get payresult success: 0", true);
        if (this.owner.owner.scanTimer != null) {
            this.owner.owner.scanTimer.cancel();
        }
        // Once a handler timeout path has cleared scanning, a late result only stops the timer.
        if (this.owner.owner.scanning) {
            UserDataStore.saveLastPayTypeToSdcard("scan");
            new PaySuccessDialog(this.owner.owner.context,
                    this.owner.owner.chargePointId, UserSession.getInstance().getPhoneNumber()).show();
            this.owner.owner.dismiss();
        }
    }

    @Override
    public final void onInput(String code) {
        GameLog.logError(this.owner.owner, "get payresult fail: " + code, true);
        if (this.owner.owner.scanTimer != null) {
            this.owner.owner.scanTimer.cancel();
        }
        if (this.owner.owner.scanning) {
            // Integer.valueOf throws NumberFormatException when code is null or not a decimal
            // integer.
            PayScanDialog.showPayFailedDialog(owner.owner, Integer.valueOf(code));
        }
    }

    @Override
    public final void onClose() {
        GameLog.logDebug(this.owner.owner, "wait for pay result", true);
        PayScanDialog.scheduleHideTask(owner.owner);
    }

    @Override
    public final void onReset() {
        GameLog.logDebug(this.owner.owner, "get payresult timeout", true);
        Message msg = new Message();
        msg.what = 2487;
        this.owner.owner.handler.sendMessage(msg);
    }
}
