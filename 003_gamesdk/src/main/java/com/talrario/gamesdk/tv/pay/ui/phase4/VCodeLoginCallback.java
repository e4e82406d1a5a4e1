/*
 * Completes the payment after an implicit login succeeds: it saves the user info, queries the
 * anti-rush level, refreshes campaigns, reports an event, and replaces the code dialog with
 * PaySuccessDialog. On failure it only logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.UserDataStore;

final class VCodeLoginCallback implements ValidationCallback {
	final PayResultCallback3 outer;

	VCodeLoginCallback(PayResultCallback3 outer) {
		this.outer = outer;
	}

	@Override
	public void onValidationSuccess(Object token, UserInfo userInfo) {
		Context context = outer.dialog.context;
		UserDataStore.saveUserInfoToSdcard(userInfo);
		// The level query uses the info read back from the sdcard rather than the userInfo
		// argument.
		CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
		CampaignManager.getInstance().refresh(outer.dialog.context, UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
		PayVCodeDialog.reportEventLog(outer.dialog, "E0009_1");
		// The success dialog is shown before this dialog is dismissed, and it receives the
		// dialog's propsId and phone number.
		new PaySuccessDialog(outer.dialog.context, outer.dialog.propsId, outer.dialog.phoneNumber).show();
		outer.dialog.dismiss();
		outer.dialog.logDebug("=====implicit login success PayVCodeDialog=====", true);
	}

	@Override
	public void onValidationFailed(int logFlag) {
		outer.dialog.logDebug("=====implicit login failed=====",true);
	}
}
