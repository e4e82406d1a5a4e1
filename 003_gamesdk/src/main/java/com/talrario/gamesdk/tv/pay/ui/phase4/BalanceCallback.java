/*
 * Receives the result of a balance request. Each outcome only writes a debug log line through the
 * dialog, and neither changes any dialog state.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;

final class BalanceCallback implements ResultCallback {
    final PayPhoneDialogP4 dialog;

    BalanceCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        dialog.logDebug("========getUserBalance failed=======", BillingSDK.DEBUG);
    }

    @Override
    public final void onError(int code) {
        dialog.logDebug("========getUserBalance successful========", BillingSDK.DEBUG);
    }
}
