/*
 * Runs a BaseDialog's reaction to each action code on the thread of the supplied Looper, so that
 * other code can post a code with sendEmptyMessage and have the dialog method run on that thread.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Looper;

import com.talrario.gamesdk.common.GameLog;

final class BaseDialogActionHandler extends Handler {

    final BaseDialog dialog;

    BaseDialogActionHandler(final BaseDialog baseDialog, final Looper looper) {
        super(looper);
        dialog = baseDialog;
    }

    @Override
    public final void handleMessage(final android.os.Message msg) {
        // Codes 1 to 4 map to relogin, logout, close and red-oval refresh in turn, and any other
        // code is ignored.
        switch (msg.what) {
        case 1:
            dialog.onRelogin();
            // 广播 1表示重登录
            GameLog.logError(BaseDialog.class,
                    "onRelogin handler", true);
            break;

        case 2:
            dialog.onLoginOut();
            // 广播 2表示登录外部退出
            GameLog.logError(BaseDialog.class,
                    "onloginout handler", true);
            break;
        case 3:
            dialog.onClose();
            break;
        case 4:
            dialog.onRefreshRedOval();
            GameLog.logError(BaseDialog.class,
                    "onRefreshRedOval handler", true);
            break;

        }
    }
}
