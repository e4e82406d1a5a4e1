/*
 * Handles the billing SDK's init result. On success it loads modules and charge data through the
 * shared PayBillingManager and its static context, then flags billing completed; on failure it
 * only logs and flags it not completed.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.listener.OnInitSdkListener;
import com.talrario.gamesdk.common.GameLog;

final class BillingInitCallback implements OnInitSdkListener {

	final PayBillingManager billingManager;

	BillingInitCallback(PayBillingManager manager) {
		this.billingManager = manager;
	}

	/**
	 * Billing is flagged completed only after both loads have returned.
	 */
	public void onInitComplete(int i) {
		GameLog.log(this, "==billingsdk init successful", BillingSDK.DEBUG, 2);
		billingManager.loadModules(PayBillingManager.sContext);
		billingManager.initChargeData(PayBillingManager.sContext);
		PayBillingManager.setBillingCompleted(true);
	}

	public void onInitFail(int i) {
		GameLog.log(this, "==billingsdk init  failed!", BillingSDK.DEBUG, 2);
		PayBillingManager.setBillingCompleted(false);
	}
};
