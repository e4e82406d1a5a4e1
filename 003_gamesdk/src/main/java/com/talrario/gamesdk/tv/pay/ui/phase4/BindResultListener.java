/*
 * Handles the result of checking a bind-number code for PayScanSmsDialog and updates that dialog's
 * bind panel. Both callbacks first dismiss the shared loading dialog. onCodeResult is the failure
 * path: it logs the result, resets the bind code state and shows an error. onTextResult is the
 * success path: it refreshes campaigns for the current UserSession user, reports an event, and
 * moves to the scan-pay view only if the user info is saved.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BindResultListener implements CodeResultCallback {
	final PayScanSmsDialog dialog;

	BindResultListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCodeResult(int result) {
		LoadingDialogManager.getInstance().dismiss();
 		dialog.logDebug("PayScanSmsDialog=====BindNum Failed: " + result + "=====", true);
		dialog.resetCodeState("bind");
		PluginResourceHelper.hookContext(dialog.appContext);
		// Only result 601007 is handed to handleVerifyError. Any other value focuses the code row,
		// shows the generic error under it and hides the phone error.
		if (result == 601007) {
			dialog.handleVerifyError("bind");
		} else {
			dialog.bindCodeLayout.setFocusable(true);
			dialog.bindCodeLayout.setFocusableInTouchMode(true);
			dialog.bindCodeLayout.requestFocus();
			dialog.showCodeTip("bind");
			dialog.bindCodeErrorText.setText(dialog.appContext.getResources()
					.getString(R.string.p7_dialog_verify_other_error));
			dialog.bindCodeErrorText.setVisibility(View.VISIBLE);
			dialog.bindPhoneErrorText.setVisibility(View.INVISIBLE);
		}
		PluginResourceHelper.restoreContext(dialog.appContext);
	}

	@Override
	public final void onTextResult(String message) {
		CampaignManager.getInstance().refresh(dialog.appContext,UserSession.getInstance().getUserId(),UserSession.getInstance().getPhoneNumber());
		dialog.reportEvent("E0009_0");
		LoadingDialogManager.getInstance().dismiss();
		Context context = dialog.appContext ;
		// showScanPay runs only when saveUserInfoToSdcard returns true. On false the bind panel
		// stays up, but the loading dialog is already gone.
		if (UserDataStore.saveUserInfoToSdcard(UserSession.getInstance().getUserInfo())) {
			PluginResourceHelper.hookContext(dialog.appContext);
			dialog.showScanPay();
			PluginResourceHelper.restoreContext(dialog.appContext);
 			

		}
		GameLog.logDebug(dialog,"do bind success", BillingSDK.DEBUG);

	}

}
