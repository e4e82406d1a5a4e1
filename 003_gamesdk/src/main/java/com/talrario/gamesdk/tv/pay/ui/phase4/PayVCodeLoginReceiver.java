/*
 * Refreshes the verification dialog's login state when it receives either the logout action or the
 * pay login refresh action, and ignores any other action.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PayVCodeLoginReceiver extends BroadcastReceiver {
	final PayVCodeDialog dialog;
	
	PayVCodeLoginReceiver(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_cm_logout".equals(action) || "com.talrario.gamesdk.tv.pay.refresh.login".equals(action)) {
			this.dialog.refreshLoginState();
		}
	}
}
