/*
 * Turns a charge-rule reply into a PayVCodeDialog or a ChoicePicVCodeDialog. Both callbacks first
 * require manager.mChargeRuleCount to be above zero, so replies arriving after the countdown task
 * has run out are ignored. They then cancel and clear the shared mTimerCount and dismiss the
 * loading dialog. onReady always falls back to PayVCodeDialog, while onStatus picks
 * ChoicePicVCodeDialog only for policy 6.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.ReadyStatusCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.ChoicePicVCodeDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;

final class ChargeRuleVCodeListener implements ReadyStatusCallback
{
    final PayBillingManager manager;
    private final Context context;
    
    ChargeRuleVCodeListener(PayBillingManager manager, Context context)
    {
        this.manager = manager;
        this.context = context;
    }
    
    @Override
    public final void onReady()
    {
        // Same gate as the SMS listener: a count of zero or below means the countdown already
        // fired and reported the pay result.
        if (manager.mChargeRuleCount > 0)
        {
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            LoadingDialogManager.getInstance().dismiss();
            GameLog.logDebug(manager, "POLICY FAILED", BillingSDK.DEBUG);
            GameLog.logDebug(manager, "get charge rule is failed", BillingSDK.DEBUG);
            
            // isDialogShowing is shared manager state; if any pay dialog is already marked as
            // shown, nothing new opens.
            if (!manager.isDialogShowing)
            {
                // Unlike the SMS variant, this dialog is built from context and property id only,
                // without isDisUserStaus.
                PayVCodeDialog vcodeDialog =
                    new PayVCodeDialog(context, PayBillingManager.getmPropertyId());
                vcodeDialog.show();
                manager.isDialogShowing = true;
            }
        }
    }
    
    @Override
    public final void onStatus(int billingPolicy)
    {
        if (manager.mChargeRuleCount > 0)
        {
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            GameLog.logDebug(manager, "queryHomeSafeChargeRule policy: " + billingPolicy, BillingSDK.DEBUG);
            LoadingDialogManager.getInstance().dismiss();
            
            // policy 6 uses dialog 'ChoicePicVCodeDialog'.
            if (billingPolicy == 6)
            {
                if (!manager.isDialogShowing)
                {
                    // Only this dialog receives isDisUserStaus, so the user status matters only
                    // for policy 6.
                    ChoicePicVCodeDialog choicePicVCodeDialog =
                        new ChoicePicVCodeDialog(context, PayBillingManager.getmPropertyId(), manager.isDisUserStaus);
                    choicePicVCodeDialog.show();
                    manager.isDialogShowing = true;
                }
            }
            else
            {
                // Example: policy 4 logs here and falls back to the plain PayVCodeDialog.
                GameLog.logDebug(manager, "not POLICY 6", BillingSDK.DEBUG);
                if (!manager.isDialogShowing)
                {
                    PayVCodeDialog vcodeDialog =
                        new PayVCodeDialog(context, PayBillingManager.getmPropertyId());
                    vcodeDialog.show();
                    manager.isDialogShowing = true;
                }
            }
        }
    }
}
