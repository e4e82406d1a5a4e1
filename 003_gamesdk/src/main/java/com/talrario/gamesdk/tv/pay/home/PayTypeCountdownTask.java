/*
 * Timer task that counts PayBillingManager.mPayTypeCount down once per run. When the count is zero
 * or below, it stops and clears the shared mTimerCount and dismisses the loading dialog. If a
 * payment is still in progress, it reports pay result 3 through the SDK callback and clears the
 * paying state.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.openpad.api.OPD_Agent;

import java.util.TimerTask;

final class PayTypeCountdownTask extends TimerTask
{
    final PayBillingManager manager;
    
    PayTypeCountdownTask(PayBillingManager manager)
    {
        this.manager = manager;
    }
    
    @Override
    public final void run()
    {
        if (manager.mPayTypeCount <= 0)
        {
            manager.mTimerCount.cancel();
            manager.mTimerCount = null;
            LoadingDialogManager.getInstance().dismiss();
            if (TvHomeSDK.getIsPaying())
            {
                PayBillingManager.getmPayResultInfo().setPayResult(3);
                TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
                OPD_Agent.setIsSystemKeyEvent(false);
                TvHomeSDK.setIsPaying(false);
            }
        }
        // Also runs on the expiring pass, leaving -1, so PayTypeDialogListener's count > 0 checks
        // reject any late reply.
        manager.mPayTypeCount -= 1;
    }
}
