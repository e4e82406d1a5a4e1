/*
 * Reacts to two broadcast actions for the point dialog. The refresh action re-queries the user's
 * balance. The logout action restarts the payment flow for the current pay id and then closes the
 * dialog. A null or unknown action is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.PaymentInfo;

final class PayRefreshReceiver extends BroadcastReceiver {
    final PayUserPointDialog owner;

    PayRefreshReceiver(PayUserPointDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((action != null)
                && ("com.talrario.gamesdk.tv.pay.refresh"
                .equals(action))) {
            owner.logDebug("==============refresh dialog ==========",
                    BillingSDK.DEBUG);
            owner.queryUserBalance();
        } else  if ((action != null)
                && ("action_cm_logout".equals(action))) {
            owner.logDebug("==============refresh logout ==========",
                    BillingSDK.DEBUG);
            PaymentInfo info = PayBillingManager.getmPaymentInfo(PayBillingManager.getmPayId());
            // initStartPay is called with the dialog's context before dismiss runs.
            PayBillingManager.getInstance().initStartPay(info, owner.getContext());
            owner.dismiss();
        }
    }
}
