/*
 * Asks the PayRequestManager singleton for a third-party pay code. The TwoDimCodeCallback reaches
 * PayScanDialog through this task's owner.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class TwoDimCodeRequestTask implements Runnable {
    final PayScanDialog owner;

    TwoDimCodeRequestTask(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().requestThirdPartPay(new TwoDimCodeCallback(this));
    }
}
