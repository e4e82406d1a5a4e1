/*
 * Handles the outcome of a bind request for PayScanSmsPicDialog. onCodeResult is the failure path:
 * it closes the loading dialog, clears the entered bind code, and either reopens the bind form or
 * shows an error under the code row. onTextResult is the success path: it refreshes campaign data,
 * reports an event, and moves on to the scan view only when the user info is saved. Resource
 * lookups run between hookContext and restoreContext on the dialog's context.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 绑定请求结果回调
 */
final class PayScanBindCallback implements CodeResultCallback {

	final PayScanSmsPicDialog dialog;

	PayScanBindCallback(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCodeResult(int code) {
		LoadingDialogManager.getInstance().dismiss();
		dialog.logDebug("PayScanSmsPicDialog=====BindNum Failed: " + code + "=====",true);
		dialog.clearBindCode();
		PluginResourceHelper.hookContext(dialog.context);
		// Only code 601007 returns to the bind form; any other code keeps focus on the code row
		// and shows the generic verify error.
		if(code == 601007){
			dialog.showBindForm();
		} else {
			dialog.bindCodeLayout.setFocusable(true);
			dialog.bindCodeLayout.setFocusableInTouchMode(true);
			dialog.bindCodeLayout.requestFocus();
			dialog.showBindTip();
			dialog.codeErrorView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_other_error));
			dialog.codeErrorView.setVisibility(View.VISIBLE);
			dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
		}
		PluginResourceHelper.restoreContext(dialog.context);
	}

	@Override
	public void onTextResult(String text) {
		// 刷新用户的权益信息
		CampaignManager.getInstance().refresh(dialog.context, UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
		PayScanSmsPicDialog.reportEvent(dialog, "E0009_0");
		LoadingDialogManager.getInstance().dismiss();
		Context context = dialog.context;
		// showScanAfterBind runs only if saving the user info succeeds. If the save fails, the dialog
		// stays as it is and only the log line below is written.
		if(UserDataStore.saveUserInfoToSdcard(UserSession.getInstance().getUserInfo())) {
			PluginResourceHelper.hookContext(dialog.context);
			PayScanSmsPicDialog.showScanAfterBind(dialog);
			PluginResourceHelper.restoreContext(dialog.context);
		}
		GameLog.logDebug(dialog, "do bind success",true);
	}
}
