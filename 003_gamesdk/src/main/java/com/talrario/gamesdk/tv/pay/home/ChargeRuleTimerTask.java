/*
 * Counts down PayBillingManager's mChargeRuleCount on each timer tick. Once the count is no longer
 * positive, it cancels and clears the manager's mTimerCount and closes the loading dialog. If a
 * payment is still marked as in progress, it also reports result 3 to the SDK callback and ends
 * the paying state.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.openpad.api.OPD_Agent;

import java.util.TimerTask;

final class ChargeRuleTimerTask extends TimerTask {
    ChargeRuleTimerTask(PayBillingManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (this.manager.mChargeRuleCount > 0) {
        } else {
            this.manager.mTimerCount.cancel();
            this.manager.mTimerCount = null;
            LoadingDialogManager.getInstance().dismiss();
            if (TvHomeSDK.getIsPaying()) {
                PayBillingManager.getmPayResultInfo().setPayResult(3);
                TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
                OPD_Agent.setIsSystemKeyEvent(false);
                TvHomeSDK.setIsPaying(false);
            }
        }
        PayBillingManager payBillingManager = this.manager;
        // The decrement also runs on the tick that cancels the timer, so the count ends below
        // zero.
        payBillingManager.mChargeRuleCount = payBillingManager.mChargeRuleCount - 1;
    }
    final PayBillingManager manager;
}
