package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

final class ResultSuccessHandler extends Handler {
    final PayResultSuccessDialog owner;

    ResultSuccessHandler(PayResultSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // what 0 closes the dialog through onBackPressed. what 1 shows arg1 in countdownText.
        // Other codes are ignored.
        switch (msg.what) {
            case 0:
                this.owner.onBackPressed();
                return;
            case 1:
                this.owner.countdownView.setText(String.format(this.owner.countdownText, String.valueOf(msg.arg1)));
                return;
            default:
                return;
        }
    }
}
