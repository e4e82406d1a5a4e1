/*
 * Receives the result of the implicit login started after an SMS code is sent: success stores the
 * result, cast to String, as the dialog's sessionId; failure only writes a debug log and leaves
 * sessionId as it was.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class PayBindNumLoginCallback implements ValidationCallback {
    final PayBindNumVerifyCallback owner;

    PayBindNumLoginCallback(PayBindNumVerifyCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onValidationFailed(int errorCode) {
        owner.dialog.logDebug("=====implicit login failed=====", true);
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {
        owner.dialog.sessionId = (String) result;
    }
}
