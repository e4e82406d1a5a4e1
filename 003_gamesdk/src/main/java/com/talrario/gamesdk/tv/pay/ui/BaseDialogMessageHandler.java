/*
 * Forwards every message to the dialog's handleDialogMessage, and the no-argument Handler
 * constructor binds it to the looper of the thread that creates it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

final class BaseDialogMessageHandler extends Handler {

    final BaseDialog dialog;

    BaseDialogMessageHandler(final BaseDialog baseDialog) {
        super();
        dialog = baseDialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        dialog.handleDialogMessage(msg);
    }
}
