/*
 * When the timer fires, plays owner.soundCode through SoundUtil with the dialog's context.
 * soundCode is read at that moment, not when the task is created.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.utils.SoundUtil;

import java.util.TimerTask;

final class SoundPlayTask extends TimerTask {
    final PayPhoneDialogP4 owner;

    SoundPlayTask(final PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        SoundUtil.startPlay(owner.soundCode, owner.getContext());
    }
}
