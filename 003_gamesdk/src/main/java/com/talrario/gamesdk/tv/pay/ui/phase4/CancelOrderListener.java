/*
 * Receives the outcome of a cancel-order request for PayScanDialog and only writes a debug log
 * line, with onEnable for success and onDisable for failure.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ToggleCallback;

final class CancelOrderListener implements ToggleCallback {
    final PayScanDialog owner;

    CancelOrderListener(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void onEnable() {
        this.owner.logDebug("======Cancel order true=====", Boolean.valueOf(true));
    }

    @Override
    public final void onDisable() {
        this.owner.logDebug("======Cancel order failed=====", Boolean.valueOf(true));
    }
}
