/*
 * Main-looper handler that drives the scan payment dialog's UI from worker callbacks. Code 4369
 * shows the QR bitmap carried in obj and schedules the hide task. Code 17 shows the QR-failure
 * view, and 3 acts as back. Code 2487 marks a result timeout, as does 2485 with arg1 at zero or
 * below; both stop scanning, remove the hide task and show the timeout view. Each message is
 * logged after the base dispatch.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayScanHandler extends Handler {
    final PayScanDialog owner;

    PayScanHandler(PayScanDialog dialog, Looper mainLooper) {
        super(mainLooper);
        this.owner = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        owner.logDebug("=======msg.what=====" + msg.what + "\n" +
                "=======msg.arg1=====" + msg.arg1 + "\n" +
                "=======msg.arg2=====" + msg.arg2, true);
        switch (msg.what) {
            case 3:
                owner.onBackPressed();
                return;
            case 4369:
                GameLog.logDebug(owner, "twocode success", true);
                Bitmap qrBitmap = (Bitmap) msg.obj;
                owner.qrImageView.setImageBitmap(qrBitmap);
                PayScanDialog.scheduleHideTask(owner);
                return;
            case 17:
                GameLog.logDebug(owner, "twocode failed", true);
                owner.getFailedView.setVisibility(View.VISIBLE);
                return;
            case 2487:
                PluginResourceHelper.hookContext(owner.context);
                // Only the 2487 timeout also sets suppressPolling; the 2485 countdown path leaves
                // it unchanged.
                owner.suppressPolling = true;
                owner.scanning = false;
                // Removes any pending hideTask from the dialog's handler before the timeout view
                // appears.
                owner.handler.removeCallbacks(owner.hideTask);
                owner.timeoutErrorView.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(owner.context);
                return;
            case 2485:
                PluginResourceHelper.hookContext(owner.context);
                if (msg.arg1 <= 0) {
                    owner.scanning = false;
                    owner.handler.removeCallbacks(owner.hideTask);
                    owner.timeoutErrorView.setVisibility(View.VISIBLE);
                    PluginResourceHelper.restoreContext(owner.context);
                    return;
                }
                // A positive countdown needs no UI change here; the context is only restored.
                PluginResourceHelper.restoreContext(owner.context);
                return;
            default:
                return;
        }
    }
}
