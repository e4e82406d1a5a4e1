/*
 * Handles the result of the implicit login started when a bind code is requested. Success stores
 * the returned token in dialog.payToken, and failure only logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class BindImplicitLoginCallback implements ValidationCallback {

    final BindVerifyCallback bindCallback;

    BindImplicitLoginCallback(BindVerifyCallback callback) {
        this.bindCallback = callback;
    }

    @Override
    public void onValidationFailed(int stateCode) {
        bindCallback.dialog.logDebug("=====implicit login failed=====", true);
    }

    @Override
    public void onValidationSuccess(Object ignore, UserInfo userInfo) {
        // The first argument is cast to String, so any other type arriving here throws
        // ClassCastException.
        bindCallback.dialog.payToken = (String) ignore;
    }
}
