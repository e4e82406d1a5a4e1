/*
 * Turns a charge-rule reply into an SMS payment dialog. Both callbacks act only while
 * manager.mChargeRuleCount is above zero, so a reply arriving after the countdown task has expired
 * is dropped. Otherwise they cancel and clear the shared mTimerCount and dismiss the loading
 * dialog before choosing a dialog. onReady always opens PayScanSmsDialog, while onStatus opens
 * PayScanSmsPicDialog for status 6 and PayScanSmsDialog for any other status. The manager's
 * isDialogShowing flag stops a second dialog from opening while one is marked as shown.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.ReadyStatusCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanSmsDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanSmsPicDialog;

final class ChargeRuleDialogListener implements ReadyStatusCallback
{
    final PayBillingManager manager;
    /**
     * Passed through unchanged as the last argument of whichever dialog is built.
     */
    private final boolean dialogFlag;
    private final Context context;
    
    ChargeRuleDialogListener(PayBillingManager manager, Context context, boolean dialogFlag)
    {
        this.manager = manager;
        this.context = context;
        this.dialogFlag = dialogFlag;
    }
    
    @Override
    public final void onReady()
    {
        // Positive only before the countdown task expires, which turns a late reply into a no-op.
        if (manager.mChargeRuleCount > 0)
        {
            // Null check because another listener sharing this timer field may already have
            // cancelled and cleared it.
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            GameLog.logDebug(manager, "get charge rule both is failed", BillingSDK.DEBUG);
            LoadingDialogManager.getInstance().dismiss();
            // Shared with the other pay listeners, so a dialog opened by any of them also blocks
            // this one.
            if (!manager.isDialogShowing)
            {
                PayScanSmsDialog normalSmsDialog = new PayScanSmsDialog(context,
                    PayBillingManager.getmPropertyId(),
                    manager.isDisUserStaus,
                    dialogFlag);
                normalSmsDialog.show();
                // Set after show. This class only ever sets the flag to true.
                manager.isDialogShowing = true;
            }
        }
    }
    
    @Override
    public final void onStatus(int status)
    {
        if (manager.mChargeRuleCount > 0)
        {
            if (manager.mTimerCount != null)
            {
                manager.mTimerCount.cancel();
                manager.mTimerCount = null;
            }
            
            GameLog.logDebug(manager, "queryHomeSafeChargeRule policy: " + status, BillingSDK.DEBUG);
            LoadingDialogManager.getInstance().dismiss();
            // Example: status 6 opens the picture variant, while 4 or any other value opens the
            // plain SMS dialog, both with the same property id, user status and flag.
            if (status == 6)
            {
                GameLog.logDebug(manager, "Here is success PIC", BillingSDK.DEBUG);
                if (!manager.isDialogShowing)
                {
                    PayScanSmsPicDialog normalSmsPicDialog =
                        new PayScanSmsPicDialog(context, PayBillingManager.getmPropertyId(), manager.isDisUserStaus,
                            dialogFlag);
                    normalSmsPicDialog.show();
                    manager.isDialogShowing = true;
                }
            }
            else
            {
                GameLog.logDebug(manager, "Here is success NO PIC", BillingSDK.DEBUG);
                if (!manager.isDialogShowing)
                {
                    PayScanSmsDialog normalSmsDialog = new PayScanSmsDialog(context,
                        PayBillingManager.getmPropertyId(),
                        manager.isDisUserStaus,
                        dialogFlag);
                    normalSmsDialog.show();
                    manager.isDialogShowing = true;
                }
            }
        }
    }
}
