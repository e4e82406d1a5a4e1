/*
 * Runnable that asks ChargeTokenManager for the status of payNo and routes the answer to
 * TokenStatusCallback; it does nothing while payNo is null.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ChargeTokenManager;

final class TokenRequestTask implements Runnable {
    final PayPhoneDialog dialog;

    TokenRequestTask(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    @Override
    public final void run() {
        if (dialog.payNo != null) {
            ChargeTokenManager.getInstance().queryTokenStatus(dialog.payNo, new TokenStatusCallback(this));
        }        
    }
}
