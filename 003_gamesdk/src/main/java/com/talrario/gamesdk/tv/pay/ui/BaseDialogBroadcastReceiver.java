/*
 * Turns broadcast intents into action codes for a BaseDialog. The integer extra "bundleKey" picks
 * the code, which is posted to the dialog's actionHandler so that the dialog method runs on that
 * handler's thread rather than inside onReceive. Broadcasts that arrive while the dialog is hidden
 * are logged and dropped.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class BaseDialogBroadcastReceiver extends BroadcastReceiver {

    final BaseDialog dialog;

    BaseDialogBroadcastReceiver(final BaseDialog baseDialog) {
        super();
        dialog = baseDialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // This check comes before the extra is read, so no code is posted for a hidden dialog.
            if (!dialog.isShowing()) {
                GameLog.logError(this,
                        "receiver onReceive dialg is not showing",
                        BillingSDK.DEBUG);
                return;
            }
            // A missing extra yields 0, which matches no case and does nothing.
            int bundleKey = intent.getIntExtra("bundleKey", 0);
            switch (bundleKey) {
            case 1:
                dialog.actionHandler.sendEmptyMessage(1);
                GameLog.logError(this, BaseDialog.TAG
                        + "-----BROADCAST_RELOGINED-----",
                        true);
                break;
            case 2:
                dialog.actionHandler.sendEmptyMessage(2);
                GameLog.logError(this, BaseDialog.TAG
                        + "-----BROADCAST_LOGINOUT-----",
                        true);
                break;
            case 3:
                dialog.actionHandler.sendEmptyMessage(3);
                GameLog.logError(this, BaseDialog.TAG
                        + "-----BROADCAST_CLOSE-----",
                        true);
                // Dismiss runs here, directly in onReceive, while onClose is only queued and runs
                // later on the handler's thread.
                dialog.dismiss();
                break;
            case 4:
                dialog.actionHandler.sendEmptyMessage(4);
                GameLog.logError(this, BaseDialog.TAG
                        + "-----BROADCAST_REFRESH_RED_OVAL-----",
                        true);
                break;
            }
        }
    }
}
