/*
 * Runs on the given Looper and turns messages from PayScanDialog's background callbacks into UI
 * changes on that dialog. TwoDimCodeCallback posts 4369 with a QR bitmap or 17 on failure, and
 * ScanPayResultCallback posts 2487 on timeout. Codes 2485 and 3 are handled too. It writes the
 * shared flags scanStarted and pollingEnabled that other callbacks read.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ScanMessageHandler extends Handler {
    final PayScanDialog owner;

    ScanMessageHandler(final PayScanDialog caller, Looper handlerLoop) {
        super(handlerLoop);
        owner = caller;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The normal Handler dispatch runs first, so any posted Runnable or handleMessage work
        // finishes before the switch. The log then records what, arg1 and arg2 for every message.
        super.dispatchMessage(msg);
        owner.logDebug("=======msg.what=====" + msg.what
                + "\n=======msg.arg1=====" + msg.arg1
                + "\n=======msg.arg2=====" + msg.arg2, Boolean.valueOf(true));
        switch (msg.what) {
            // QR code bitmap received
            case 4369:
                GameLog.log(owner, "twocode success", true, 2);
                // The cast relies on the sender putting a Bitmap in obj for this code, as
                // TwoDimCodeCallback does.
                Bitmap qrImage = (Bitmap) msg.obj;
                owner.qrCodeImageView.setImageBitmap(qrImage);
                PayScanDialog.access$700(owner);
                break;
            // QR code request failed
            case 17:
                GameLog.log(owner, "twocode failed", true, 2);
                owner.qrCodeImageView.setImageResource(R.drawable.pay_two_dimen_code);
                owner.getFailedText.setVisibility(View.VISIBLE);
                break;
            case 2485:
                // UI changes for this code sit between hookContext and restoreContext on the
                // dialog's context, and restoreContext runs whether or not arg1 triggers anything.
                PluginResourceHelper.hookContext(owner.context);
                // Only a non-positive arg1 ends polling. For example, arg1 0 stops polling,
                // removes timeoutTask and shows the timeout text, while arg1 5 changes nothing.
                if (msg.arg1 <= 0) {
                    owner.pollingEnabled = false;
                    owner.uiHandler.removeCallbacks(owner.timeoutTask);
                    owner.timeoutErrorText.setVisibility(View.VISIBLE);
                }
                PluginResourceHelper.restoreContext(owner.context);
                break;
            // pay result timed out
            case 2487:
                PluginResourceHelper.hookContext(owner.context);
                // With scanStarted now true, DismissScanTask and ScanRetryClickListener skip the
                // access$1300 helper afterwards.
                owner.scanStarted = true;
                owner.pollingEnabled = false;
                owner.uiHandler.removeCallbacks(owner.timeoutTask);
                owner.timeoutErrorText.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(owner.context);
                break;
            case 3:
                // Code 3 acts like a back key press on the dialog.
                owner.onBackPressed();
                break;
            default:
                break;
        }
    }
}
