/*
 * Routes the pay-type reply while mPayTypeCount is still positive, first stopping and clearing the
 * shared timer. Body "1" dismisses the loading dialog and opens PayScanDialog when isDisUserStaus
 * is true, or PayBindNumDialog when it is false. Body "2" continues to getChargeRule, and "3"
 * continues to getChargeRuleOfBoth, both with the stored chargeRuleType. onDone, which carries no
 * body, also falls back to getChargeRule.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.MessageCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayBindNumDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanDialog;

final class PayTypeDialogListener implements MessageCallback
{
    final PayBillingManager manager;
    /**
     * Forwarded unchanged to whichever charge-rule query is chosen.
     */
    private final int chargeRuleType;
    private final Context context;
    
    PayTypeDialogListener(PayBillingManager manager, Context context, int chargeRuleType)
    {
        this.manager = manager;
        this.context = context;
        this.chargeRuleType = chargeRuleType;
    }
    
    @Override
    public final void onDone()
    {
        // A count of zero or below means PayTypeCountdownTask has already expired and reported the
        // result, so the reply is dropped.
        if (manager.mPayTypeCount > 0)
        {
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            GameLog.logDebug(manager, "get paytype is failed", BillingSDK.DEBUG);
            // Falls back to the single charge-rule query, the same step as body "2".
            manager.getChargeRule(context, chargeRuleType);
        }
    }
    
    @Override
    public final void onMessage(String body)
    {
        if (manager.mPayTypeCount > 0)
        {
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            // Only this branch dismisses the loading dialog here. "2" and "3" leave it up for the
            // next step, and any other body only stops the timer.
            if (body.equals("1"))
            {
                LoadingDialogManager.getInstance().dismiss();
                
                // isDisUserStaus is set by the implicit validation listeners.
                if (manager.isDisUserStaus)
                {
                    if (!manager.isDialogShowing)
                    {
                        PayScanDialog scanDialog =
                            new PayScanDialog(context, PayBillingManager.getmPropertyId());
                        scanDialog.show();
                        manager.isDialogShowing = true;
                    }
                }
                else
                {
                    if (!manager.isDialogShowing)
                    {
                        PayBindNumDialog bindNumDialog =
                            new PayBindNumDialog(context, PayBillingManager.getmPropertyId());
                        bindNumDialog.show();
                        manager.isDialogShowing = true;
                    }
                    
                }
            }
            else if (body.equals("2"))
            {
                manager.getChargeRule(context, chargeRuleType);
            }
            else if (body.equals("3"))
            {
                GameLog.logDebug(manager, "get judgepage is TYPE_BOTH", BillingSDK.DEBUG);
                // Example: body "3" with chargeRuleType 1 calls getChargeRuleOfBoth(context, 1).
                manager.getChargeRuleOfBoth(context, chargeRuleType);
            }
            
        }
    }
}
