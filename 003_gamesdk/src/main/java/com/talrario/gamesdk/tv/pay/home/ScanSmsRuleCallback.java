/*
 * Handles the scan-and-SMS charge-rule query. Each method closes the manager's loading dialog if
 * it is showing, then opens a scan/SMS dialog for the current property id. The dialog receives the
 * manager's isDisUserStaus as read at that moment, plus the flag given at construction.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanSmsDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanSmsPicDialog;

final class ScanSmsRuleCallback implements ProgressCallback {
	
	final PayBillingManager manager;
	
	private final Context context;
	/**
	 * Fixed when the callback is built and passed unchanged to whichever dialog opens.
	 */
	private final boolean flag;
	
	ScanSmsRuleCallback(PayBillingManager manager, Context context,
			boolean flag) {
		this.manager = manager;
		this.context = context;
		this.flag = flag;
	}

	@Override
	public void onStart() {
		GameLog.log(manager, "get charge rule is failed", BillingSDK.DEBUG, 2);
		if (manager.mLoadDialog != null && manager.mLoadDialog.isShowing()) {
			manager.mLoadDialog.dismiss();
		}
		// The failure path opens the plain dialog with the same arguments as the non-6 success
		// path.
		new PayScanSmsDialog(context, PayBillingManager.getmPropertyId(),
				manager.isDisUserStaus, flag).show();
	}

	@Override
	public void onProgress(int done) {
		GameLog.log(manager, "queryHomeSafeChargeRule policy: " + done, BillingSDK.DEBUG, 2);
		if (manager.mLoadDialog != null && manager.mLoadDialog.isShowing()) {
			manager.mLoadDialog.dismiss();
		}
		// Policy 6 opens the picture variant. Any other value, for example 2, opens the plain
		// dialog.
		if (done == 6) {
			GameLog.log(manager, "Here is success PIC", BillingSDK.DEBUG, 2);
			new PayScanSmsPicDialog(context, PayBillingManager.getmPropertyId(),
					manager.isDisUserStaus, flag).show();
		} else {
			GameLog.log(manager, "Here is success NO PIC", BillingSDK.DEBUG, 2);
			new PayScanSmsDialog(context, PayBillingManager.getmPropertyId(),
					manager.isDisUserStaus, flag).show();
		}
	}

}
