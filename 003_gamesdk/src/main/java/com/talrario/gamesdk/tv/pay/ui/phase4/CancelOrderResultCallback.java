/*
 * Handles the outcome of the cancel-pay request. Both branches restart result polling on the
 * dialog and differ only in the log line.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

final class CancelOrderResultCallback implements ShowHideCallback {

    final CancelOrderCallback parent;

    CancelOrderResultCallback(CancelOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShow() {
        parent.dialog.startPolling();
        // This logging follows the BillingSDK.DEBUG flag instead of being forced on.
        Boolean debug = BillingSDK.DEBUG;
        parent.dialog.logDebug("======Cancel order true=====", debug);
    }

    @Override
    public void onHide() {
        parent.dialog.startPolling();
        Boolean debug = BillingSDK.DEBUG;
        parent.dialog.logDebug("======Cancel order failed=====", debug);
    }
}
