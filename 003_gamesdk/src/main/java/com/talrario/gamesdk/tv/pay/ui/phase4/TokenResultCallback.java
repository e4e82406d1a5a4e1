package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.ValueStringCallback;

final class TokenResultCallback implements ValueStringCallback {
    final PayPhoneDialogP4 owner;

    TokenResultCallback(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onValue(String token) {
        // The listener and the pending timeout are cleared before the token is stored, so the
        // timeout does not run once a token has arrived.
        ChargeTokenManager.getInstance().clearApplyListener();
        this.owner.handler.removeCallbacks(this.owner.timeoutTask);
        // SoundPlayTask later plays whatever value is held here.
        this.owner.soundCode = token;
        PayPhoneDialogP4.access$6000(this.owner);
    }
}
