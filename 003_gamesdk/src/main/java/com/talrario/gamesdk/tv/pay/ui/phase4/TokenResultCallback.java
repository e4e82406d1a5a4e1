/*
 * Handles a charge token arriving for PayPhoneDialogP4. It unregisters the apply listener, cancels
 * the pending tokenRetryRunnable, stores the token and shows the QR code. onFinish does nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

final class TokenResultCallback implements FinishCallback {
    final PayPhoneDialogP4 owner;

    TokenResultCallback(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onResult(String token) {
        ChargeTokenManager.getInstance().clearApplyListener();
        // Removing tokenRetryRunnable from uiHandler keeps it from running after a token has
        // already arrived.
        this.owner.uiHandler.removeCallbacks(this.owner.tokenRetryRunnable);
        // PhoneSoundTask later plays whatever value is held here.
        this.owner.payToken = token;
        // The token is stored first, so showQrCode runs with payToken already set.
        PayPhoneDialogP4.showQrCode(this.owner);
    }
}
