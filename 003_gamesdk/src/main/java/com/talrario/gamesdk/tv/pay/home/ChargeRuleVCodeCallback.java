/*
 * Handles the charge-rule query and picks which verification-code dialog to open. Each method
 * first closes the manager's loading dialog if it is showing, then opens a dialog for the current
 * property id.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.ChoicePicVCodeDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;

final class ChargeRuleVCodeCallback implements ProgressCallback {

	final PayBillingManager manager;

	private final Context context;

	ChargeRuleVCodeCallback(PayBillingManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onStart() {
		if (manager.mLoadDialog != null && manager.mLoadDialog.isShowing()) {
			manager.mLoadDialog.dismiss();
		}
		// onStart is the failure path here, as its logs show. It always falls back to the plain
		// code dialog.
		GameLog.log(manager, "POLICY FAILED", BillingSDK.DEBUG, 2);
		GameLog.log(manager, "get charge rule is failed", BillingSDK.DEBUG, 2);
		new PayVCodeDialog(context,PayBillingManager.getmPropertyId()).show();
	}

	@Override
	public void onProgress(int done) {
		GameLog.log(manager, "queryHomeSafeChargeRule policy: " + done,
				BillingSDK.DEBUG, 2);
		if (manager.mLoadDialog != null && manager.mLoadDialog.isShowing()) {
			manager.mLoadDialog.dismiss();
		}
		// Policy 6 opens the picture-choice dialog. Any other value, such as 3, opens the same
		// plain dialog that onStart uses.
		if (done == 6) {
			new ChoicePicVCodeDialog(context,PayBillingManager.getmPropertyId()).show();
		} else {
			GameLog.log(manager, "not POLICY 6", BillingSDK.DEBUG, 2);
			new PayVCodeDialog(context,PayBillingManager.getmPropertyId()).show();
		}
	}
}
