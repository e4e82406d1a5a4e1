/*
 * Routes the pay-type answer to the next step. "1" opens a scan or bind-number dialog at once, "2"
 * queries the charge rule, and "3" queries the combined charge rule. A cancel is treated like "2".
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ResultStringCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayBindNumDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanDialog;

final class PayTypeCallback implements ResultStringCallback {

	final PayBillingManager manager;

	private final Context context;

	PayTypeCallback(PayBillingManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onCancel() {
		GameLog.log(manager, "get paytype is failed", BillingSDK.DEBUG, 2);
		manager.getChargeRule(context);
	}

	@Override
	public void onResult(String result) {
		// Cleared on every result, so a stale true from an earlier answer never carries over. Only
		// a bound number sets it again below.
		manager.isDisUserStaus = false;
		if (result.equals("1")) {
			if (manager.mLoadDialog != null && manager.mLoadDialog.isShowing()) {
				manager.mLoadDialog.dismiss();
			}
			if (manager.getBindNum() != null) {
				manager.isDisUserStaus = true;
				new PayScanDialog(context, PayBillingManager.getmPropertyId()).show();
			} else {
				// This branch uses the manager's static sContext, not the context passed to this
				// callback.
				new PayBindNumDialog(PayBillingManager.sContext,
						PayBillingManager.getmPropertyId()).show();
			}
			return;
		}
		if (result.equals("2")) {
			manager.getChargeRule(context);
			return;
		}

		// Here the flag is only prepared for later use. No dialog opens from this branch. Any
		// result other than 1, 2 or 3 does nothing beyond clearing the flag.
		if (result.equals("3")) {
			if (manager.getBindNum() != null) {
				manager.isDisUserStaus = true;
			}
			GameLog.log(manager, "get judgepage is TYPE_BOTH", BillingSDK.DEBUG, 2);
			manager.getChargeRuleOfBoth(context);
			return;
		}
	}

}
