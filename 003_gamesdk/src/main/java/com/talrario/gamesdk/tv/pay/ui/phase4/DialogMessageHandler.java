/*
 * Handler bound to a given Looper that drives the countdown on the change-photo button of
 * PayPicVcodeDialog. Each message is first dispatched normally and then logged. Only what 2485 is
 * acted on: arg1 carries the remaining seconds. When arg1 reaches zero or below, refresh is
 * re-enabled, the label is reset and the timer is restarted.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class DialogMessageHandler extends Handler {
    final PayPicVcodeDialog dialog;

    DialogMessageHandler(PayPicVcodeDialog vcodedialog, Looper looper) {
        super(looper);
        dialog = vcodedialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // The base dispatch runs first, so any message callback or handleMessage override runs
        // before the logging and countdown code below.
        super.dispatchMessage(message);
        dialog.logDebug((new StringBuilder("=======msg.what=====")).append(
                message.what).append("\n=======msg.arg1=====").append(
                message.arg1).append("\n=======msg.arg2=====").append(
                message.arg2).toString(), Boolean.valueOf(true));
        switch (message.what) {
        case 2485:
            PluginResourceHelper.hookContext(dialog.context);
            // A value of zero or below ends the countdown. For example, arg1 3 takes the else
            // branch and shows 3 in the time label, while arg1 0 takes this branch.
            if (message.arg1 <= 0) {
                dialog.enableRefreshVcode(true);
                // The label resets to show 60, formatted into p8_change_photo.
                int i = 60;
                String text = String.format(
                        dialog.context
                                .getResources()
                                .getString(
                                        com.talrario.gamesdk.R.string.p8_change_photo),
                        new Object[] { String.valueOf(i) });
                dialog.changePhotoButton.setText(text);
                // The timer is cancelled and re-initialised only if it exists. With a null
                // refreshTimer, this handler does not rearm the countdown.
                if (dialog.refreshTimer != null) {
                    dialog.refreshTimer.cancel();
                    dialog.initRefreshTimer();
                }
            } else {
                String oText = dialog.context.getResources().getString(com.talrario.gamesdk.R.string.dialog_pay_login_get_smscode_btn_time);
                dialog.changePhotoButton
                        .setText(String.format(
                                oText,
                                new Object[] { String
                                        .valueOf(message.arg1) }));
            }
            PluginResourceHelper
                    .restoreContext(dialog.context);
            break;
        default:
            break;
        }
    }
}
