/*
 * Closes the policy-5 payment dialog when a broadcast with action "action_cm_logout" arrives. It
 * looks up the PaymentInfo stored for the current pay id, asks PayBillingManager to start that
 * payment again with the dialog's context, and then dismisses the dialog. Intents with no action
 * or any other action are ignored.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.PaymentInfo;

final class PayPolicy5LogoutReceiver extends BroadcastReceiver {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5LogoutReceiver(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null){
            if("action_cm_logout".equals(action)){
                PaymentInfo paymentInfo = PayBillingManager
                        .getmPaymentInfo(PayBillingManager.getmPayId());
                        PayBillingManager.getInstance().initStartPay(
                                paymentInfo, dialog.getContext());
                        dialog.dismiss();
            }
        }
    }
}
