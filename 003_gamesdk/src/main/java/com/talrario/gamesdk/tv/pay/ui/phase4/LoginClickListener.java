/*
 * Click handler that, on each click, builds a new PayLoginDialog on the PayScanSmsDialog's
 * appContext, with a LoginCallbackStub as its listener, and shows it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	LoginClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
			(new PayLoginDialog(dialog.appContext, new LoginCallbackStub(this))).show();
	}
}
