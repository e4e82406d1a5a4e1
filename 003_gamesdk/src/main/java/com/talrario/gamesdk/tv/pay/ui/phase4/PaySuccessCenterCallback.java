/*
 * When an install is confirmed, unregisters the install receiver, releases TvInstallCenter for the
 * dialog's context, and then dismisses the payment success dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;

final class PaySuccessCenterCallback implements InstallListener {

	final PaySuccessDialog dialog;

	PaySuccessCenterCallback(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInstallConfirmed() {
		TvInstallCenter.unregisterInstallReceiver(dialog.context);
		TvInstallCenter.release(dialog.context);
		dialog.dismiss();
	}
}
