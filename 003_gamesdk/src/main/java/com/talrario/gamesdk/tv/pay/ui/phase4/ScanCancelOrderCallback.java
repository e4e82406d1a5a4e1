/*
 * Toggle callback for an order cancel started from PayScanSmsDialog. Both outcomes only write a
 * debug log through the dialog, passing BillingSDK.DEBUG as the flag.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ToggleCallback;

final class ScanCancelOrderCallback implements
        ToggleCallback {

    final PayScanSmsDialog dialog;

    ScanCancelOrderCallback(PayScanSmsDialog scansmsdialog) {
        super();
        dialog = scansmsdialog;
    }

    @Override
    public final void onEnable() {
        dialog.logDebug("======Cancel order true=====",
                Boolean.valueOf(BillingSDK.DEBUG));
    }

    @Override
    public final void onDisable() {
        dialog.logDebug("======Cancel order failed=====",
                Boolean.valueOf(BillingSDK.DEBUG));
    }
}
