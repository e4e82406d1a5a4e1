/*
 * Timer task that starts SoundUtil playback for the dialog's current payToken. It runs on the
 * Timer's thread, not the UI thread.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.utils.SoundUtil;

import java.util.TimerTask;

final class PhoneSoundTask extends TimerTask {
    final PayPhoneDialogP4 dialog;

    PhoneSoundTask(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        SoundUtil.startPlay(this.dialog.payToken, this.dialog.getContext());
    }
}
