/*
 * Logs every tab switch. On tab2 it refreshes the QR code or re-requests the login state, then
 * resets smsCountdownSeconds to 40.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.widget.TabHost;

import com.talrario.gamesdk.common.GameLog;

final class LoginTabChangeListener implements TabHost.OnTabChangeListener {

	final PayLoginDialog loginDialog;

	LoginTabChangeListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void onTabChanged(String tabId) {
		GameLog.log(this, (new StringBuilder("=======onTabChanged======")).append(tabId).toString(), true, 2);
		if (tabId.equals("tab2")) {
			// With requestState 0, the QR code is refreshed only once smsCountdownSeconds has
			// reached 0; any other state requests the login state again.
			if (loginDialog.requestState == 0) {
				if (loginDialog.smsCountdownSeconds == 0)
					loginDialog.refreshQrCode();
			} else {
				loginDialog.requestLoginState();
			}
			loginDialog.smsCountdownSeconds = 40;
		}
	}

};
