/*
 * Handler that turns download progress messages into updates of the owner's progress dialog, where
 * msg.arg1 is the current size, msg.arg2 the total size (negative when unknown) and msg.obj an
 * Integer status.
 */
package com.talrario.gamesdk.tv.center;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {

    final UpdateInstaller owner;

    ProgressHandler(UpdateInstaller installer) {
        owner = installer;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A status of 4 triggers onDownloadError; the size handling below still runs for that
        // message.
        if (((Integer) msg.obj).intValue() == 4) {
            owner.onDownloadError();
        }

        if (msg.arg2 < 0 && msg.arg1 > 0) {
            // 总大小未知时：不足6M按6M计，否则假定总大小 = 当前大小的1.1倍
            if (msg.arg1 < 6 * 1024 * 1024) {
                msg.arg2 = 6 * 1024 * 1024;
            } else {
                msg.arg2 = (int) (msg.arg1 * 1.1);
            }
        }
        if (msg.arg2 > 0) {
            owner.downloadDialog.setIndeterminate(false);
            owner.downloadDialog.setMax(msg.arg2);
            owner.downloadDialog.setProgress(msg.arg1);
        }
    }
}
