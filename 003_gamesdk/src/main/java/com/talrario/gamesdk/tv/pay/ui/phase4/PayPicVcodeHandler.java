/*
 * Runs on the main looper and turns countdown messages for the picture-code dialog into
 * change-photo button text. Message 2485 carries the seconds left in arg1. A positive value shows
 * the countdown text. Zero or less re-enables the button, resets its label using 60, and stops and
 * clears the timer. Every message is logged; other codes are ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPicVcodeHandler extends Handler {
    final PayPicVcodeDialog owner;

    PayPicVcodeHandler(PayPicVcodeDialog dialog, Looper mainLooper) {
        super(mainLooper);
        this.owner = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any posted callback or handleMessage still fires before
        // the switch below.
        super.dispatchMessage(msg);
        owner.logDebug("=======msg.what=====" + msg.what + "\n" +
                "=======msg.arg1=====" + msg.arg1 + "\n" +
                "=======msg.arg2=====" + msg.arg2, true);
        switch (msg.what) {
            case 2485:
                // String resources are read only between hookContext and restoreContext on the
                // dialog's context.
                PluginResourceHelper.hookContext(owner.context);
                if (msg.arg1 <= 0) {
                    PayPicVcodeDialog.setChangePhotoEnabled(owner, true);
                    final String refreshText = String.format(
                            owner.context.getResources().getString(R.string.p8_change_photo),
                            String.valueOf(60));
                    owner.changePhotoButton.setText(refreshText);
                    // The timer may already be null if it was cleared earlier; the check avoids
                    // cancelling it twice.
                    if (owner.countdownTimer != null) {
                        owner.countdownTimer.cancel();
                        PayPicVcodeDialog.clearCountdownTimer(owner);
                    }
                } else {
                    final String countdownText = String.format(
                            owner.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time),
                            String.valueOf(msg.arg1));
                    owner.changePhotoButton.setText(countdownText);
                }
                PluginResourceHelper.restoreContext(owner.context);
                break;
            default:
                return;
        }
    }
}
