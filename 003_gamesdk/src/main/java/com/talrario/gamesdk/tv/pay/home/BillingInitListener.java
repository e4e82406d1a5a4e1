/*
 * Receives the billing SDK init outcome. On success it loads modules and then charge data using
 * PayBillingManager's static context before marking billing completed. On failure it only logs and
 * marks billing not completed.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.listener.OnInitSdkListener;
import com.talrario.gamesdk.common.GameLog;

final class BillingInitListener implements OnInitSdkListener
{
    final PayBillingManager manager;
    
    BillingInitListener(PayBillingManager manager)
    {
        this.manager = manager;
    }
    
    public final void onInitComplete(int status)
    {
        GameLog.logDebug(this, "==billingsdk init successful", BillingSDK.DEBUG);
        manager.loadModules(PayBillingManager.sContext);
        manager.initChargeData(PayBillingManager.sContext);
        // Set last, so a true flag means both loads have already returned.
        PayBillingManager.setBillingCompleted(true);
    }
    
    public final void onInitFail(int status)
    {
        GameLog.logDebug(this, "==billingsdk init  failed!", BillingSDK.DEBUG);
        PayBillingManager.setBillingCompleted(false);
    }
}
