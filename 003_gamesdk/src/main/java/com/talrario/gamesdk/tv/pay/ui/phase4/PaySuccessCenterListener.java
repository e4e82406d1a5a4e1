/*
 * When the install listener reports completion, this gets the GameSdkUpdater instance, unregisters
 * its install receiver for the dialog's context and then dismisses the success dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.center.GameSdkUpdater;
import com.talrario.gamesdk.tv.center.InstallListener;

final class PaySuccessCenterListener implements InstallListener {
	final PaySuccessDialog dialog;
	
	PaySuccessCenterListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onInstalled() {
		GameSdkUpdater.getInstance(this.dialog.context);
		GameSdkUpdater.unregisterInstallReceiver(this.dialog.context);
		this.dialog.dismiss();
	}
}
