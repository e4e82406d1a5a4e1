/*
 * Receives the four outcomes of a pay-result query started by ScanPayResultTask and applies them
 * to the PayScanDialog two owners up. onStart handles success and onStop failure. Both first close
 * loadingDialog and cancel timeoutTimer, then act only while pollingEnabled is true. onPause runs
 * access$700, the helper ScanMessageHandler also calls after showing a QR code. onResume posts a
 * 2487 message so the timeout UI is changed on the handler's thread.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.FourStateCallback;
import com.talrario.gamesdk.common.UserDataStore;

final class ScanPayResultCallback implements FourStateCallback {
    final ScanPayResultTask owner;

    ScanPayResultCallback(ScanPayResultTask caller) {
        owner = caller;
    }

    @Override
    public final void onStart() {
        GameLog.log(this.owner.owner, "get payresult success: 0", true, 3);
        if (this.owner.owner.loadingDialog != null && this.owner.owner.loadingDialog.isShowing()) {
            this.owner.owner.loadingDialog.dismiss();
        }
        if (this.owner.owner.timeoutTimer != null) {
            this.owner.owner.timeoutTimer.cancel();
        }
        // After a timeout has switched polling off, a late success only closes the loading dialog
        // and timer and shows nothing else.
        if (this.owner.owner.pollingEnabled) {
            // The pay type is saved before PaySuccessDialog is built. The bind number that dialog
            // receives is read back from the sdcard store.
            UserDataStore.saveLastPayTypeToSdcard("scan");
            new PaySuccessDialog(this.owner.owner.context,
                    this.owner.owner.chargePointCode,
                    UserDataStore.readBindNumberFromSdcard()).show();
            this.owner.owner.dismiss();
        }
    }

    @Override
    public final void onStop() {
        GameLog.log(this.owner.owner, "get payresult fail: 1", true, 3);
        if (this.owner.owner.loadingDialog != null && this.owner.owner.loadingDialog.isShowing()) {
            this.owner.owner.loadingDialog.dismiss();
        }
        if (this.owner.owner.timeoutTimer != null) {
            this.owner.owner.timeoutTimer.cancel();
        }
        if (this.owner.owner.pollingEnabled) {
            // A failure result triggers the access$2000 helper only while polling is still on.
            // Otherwise it is silently dropped.
            PayScanDialog.access$2000(this.owner.owner);
        }
    }

    @Override
    public final void onPause() {
        GameLog.log(this.owner.owner, "wait for pay result", true, 2);
        PayScanDialog.access$700(this.owner.owner);
    }

    @Override
    public final void onResume() {
        GameLog.log(this.owner.owner, "get payresult timeout", true, 2);
        Message scanMsg = new Message();
        scanMsg.what = 2487;
        // Sending a message rather than touching views here keeps the timeout changes on the
        // handler's Looper.
        this.owner.owner.uiHandler.sendMessage(scanMsg);
    }
}
