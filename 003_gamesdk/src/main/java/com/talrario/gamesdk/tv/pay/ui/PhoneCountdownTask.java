package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * Get-code countdown of PayPhoneDialog: posts the seconds left (2485) to the dialog's handler,
 * which relabels the button and re-enables it at 0.
 */
final class PhoneCountdownTask extends TimerTask {
    final PayPhoneDialog dialog;

    PhoneCountdownTask(PayPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Message msg = this.dialog.uiHandler.obtainMessage(2485, this.dialog.countdownSeconds, 0);
        this.dialog.uiHandler.sendMessage(msg);
        this.dialog.countdownSeconds--;
    }
}
