/*
 * Opens a policy dialog on the billing manager's static context and property id: type 5 gets a
 * PayPolicy5Dialog, every other type gets a PayUserPointDialog.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.tv.pay.callback.PolicyCallback;
import com.talrario.gamesdk.tv.pay.ui.PayPolicy5Dialog;
import com.talrario.gamesdk.tv.pay.ui.PayUserPointDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PolicyDialogLauncher implements PolicyCallback {

	final PayBillingManager billingManager;

	PolicyDialogLauncher(PayBillingManager manager) {
		this.billingManager = manager;
	}

	@Override
	public void onDialogReset() {
	}

	@Override
	public void showPolicyDialog(int i) {
		if (i == 5) {
			// The context is hooked before the dialog is built and shown, and restored right
			// after. Each branch keeps that pair together, so no path leaves the context hooked.
			PluginResourceHelper.hookContext(PayBillingManager.sContext);
			PayPolicy5Dialog dialog = new PayPolicy5Dialog(PayBillingManager.sContext, PayBillingManager.sPropertyId);
			dialog.show();
			PluginResourceHelper.restoreContext(PayBillingManager.sContext);
		} else {
			PluginResourceHelper.hookContext(PayBillingManager.sContext);
			PayUserPointDialog dialog = new PayUserPointDialog(PayBillingManager.sContext, PayBillingManager.sPropertyId);
			dialog.show();
			PluginResourceHelper.restoreContext(PayBillingManager.sContext);
		}
	}

};
