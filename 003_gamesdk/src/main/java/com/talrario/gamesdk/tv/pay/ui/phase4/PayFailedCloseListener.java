/*
 * Closes the payment-failed dialog for good. After dismissing it and telling its result callback
 * the user cancelled, it records result 1 in the pay result, reports that to the game's pay
 * callback, and clears the system-key and paying flags.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

final class PayFailedCloseListener implements View.OnClickListener {
    final PayFailedDialog dialog;

    PayFailedCloseListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.resultCallback.onCancel();
        // Result code 1 is the same value VCodePayCallback.onPayFailed records.
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
        OPD_Agent.setIsSystemKeyEvent(false);
        TvHomeSDK.setIsPaying(false);
    }
}
