/*
 * Receives the result of the implicit login started by PayScanVerifyCallback: success casts the
 * token to String and stores it in the parent's dialog, while failure only writes a debug log.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class ImplicitLoginCallback implements ValidationCallback {
	final PayScanVerifyCallback parent;

	ImplicitLoginCallback(PayScanVerifyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onValidationSuccess(Object token, UserInfo userInfo) {
		parent.dialog.token = ((String) token);
	}

	@Override
	public void onValidationFailed(int logFlag) {
		parent.dialog.logDebug("=====implicit login failed=====",true);
	}
}
