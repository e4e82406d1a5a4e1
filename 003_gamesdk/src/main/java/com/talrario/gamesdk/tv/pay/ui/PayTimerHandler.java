package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 计时器消息处理
 * 
 * @ClassName: PayTimerHandler
 * 
 */
final class PayTimerHandler extends Handler {
    private final PayTimerDialog dialog;

    PayTimerHandler(final PayTimerDialog payTimerDialog, final Looper looper) {
        super(looper);
        dialog = payTimerDialog;
    }

    /**
     * Handles messages from PayTimerTask. 0 means the countdown ended, 1 is a tick, and 2 stops
     * the countdown.
     */
    @Override
    public final void dispatchMessage(final Message msg) {
        switch (msg.what) {
        // 计时结束
        case 0:
            // The timer is cancelled first so no further ticks arrive. Then the dialog closes,
            // endAction runs if one was set, and the timeout dialog opens.
            dialog.timer.cancel();
            dialog.dismiss();
            if (dialog.endAction != null) {
                dialog.endAction.run();
            }
            dialog.timeoutDialog.setAction(dialog.timeoutAction);
            dialog.timeoutDialog.show();
            break;
        // 计时
        case 1:
            // The context stays hooked only for the resource lookup and is restored right after.
            PluginResourceHelper.hookContext(dialog.context);
            dialog.timeText.setText(String.format(dialog.context.getResources().getString(
                    R.string.cost_time, String.valueOf(msg.arg1))));
            PluginResourceHelper.restoreContext(dialog.context);
            break;
        // 停止计时
        case 2:
            // Stops the countdown like case 0, but without endAction or the timeout dialog.
            dialog.timer.cancel();
            dialog.dismiss();
            break;
        default:
            break;
        }
    }
}
