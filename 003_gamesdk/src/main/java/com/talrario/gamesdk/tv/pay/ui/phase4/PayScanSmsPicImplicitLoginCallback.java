/*
 * Receives the result of the implicit auth started by PayScanSmsPicBindClickListener. On success
 * it casts the result to a String, stores it as verifyToken and calls bindPost. An error is only
 * logged and does not call bindPost.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;

final class PayScanSmsPicImplicitLoginCallback implements ObjectCallback {
    final PayScanSmsPicBindClickListener owner;

    PayScanSmsPicImplicitLoginCallback(PayScanSmsPicBindClickListener p) { owner = p; }

    @Override
    public final void onError(int i) {
        owner.picDialog.logDebug("=====implicit login failed=====", true);
    }

    @Override
    public final void onSuccess(Object obj) {
        owner.picDialog.verifyToken = (String) obj;
        owner.picDialog.bindPost();
    }
}
