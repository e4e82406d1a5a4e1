package com.talrario.gamesdk.tv.pay;

import android.app.Dialog;
import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.PolicyCallback;
import com.talrario.gamesdk.tv.pay.ui.PayPolicy5Dialog;
import com.talrario.gamesdk.tv.pay.ui.PayUserPointDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Swaps the waiting dialog for the one that matches the charge policy. A failed query and policy 5
 * both open PayPolicy5Dialog. Any other value opens PayUserPointDialog.
 */
final class PolicyDialogCallback implements PolicyCallback {

	private final Context context;
	private final Dialog dialog;
	private final String propertyId;

	PolicyDialogCallback(Context context, Dialog dialog, String propertyId) {
		this.context = context;
		this.dialog = dialog;
		this.propertyId = propertyId;
	}

	@Override
	public final void onPolicyQueryFailed() {
		// Every swap runs dismiss and show between beforeDialogChange and afterDialogChange, in
		// the same order in each branch.
		PluginResourceHelper.hookContext(context);
		dialog.dismiss();
		new PayPolicy5Dialog(context, propertyId).show();
		PluginResourceHelper.restoreContext(context);
	}

	@Override
	public final void onPolicyResult(int policy) {
		if (policy == 5) {
			PluginResourceHelper.hookContext(context);
			dialog.dismiss();
			new PayPolicy5Dialog(context, propertyId).show();
			PluginResourceHelper.restoreContext(context);
		} else {
			PluginResourceHelper.hookContext(context);
			dialog.dismiss();
			new PayUserPointDialog(context, propertyId).show();
			PluginResourceHelper.restoreContext(context);
		}
	}

}
