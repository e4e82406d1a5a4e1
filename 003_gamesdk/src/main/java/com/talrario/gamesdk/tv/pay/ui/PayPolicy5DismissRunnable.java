/*
 * When run, closes the order dialog and then sets PayBillingManager's dialog flag to 1, in that
 * order.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

/**
 * 支付页面关闭 Runnable
 * 
 */

final class PayPolicy5DismissRunnable implements Runnable {
    final PayPolicy5Dialog owner;

    PayPolicy5DismissRunnable(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void run() {
        owner.dismiss();
        PayBillingManager.setmDialogFlag(1);
    }
}
