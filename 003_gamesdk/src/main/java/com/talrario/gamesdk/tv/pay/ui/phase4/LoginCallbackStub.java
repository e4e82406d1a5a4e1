/*
 * DialogListener that LoginClickListener hands to PayLoginDialog. Both callbacks are empty, so
 * confirming or leaving that login dialog triggers nothing here.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.DialogListener;

final class LoginCallbackStub implements DialogListener {
	final LoginClickListener clickListener;

	@Override
	public final void onConfrim(String account, Context context) {}
	
	
	@Override
	public final void onBack() {}

	LoginCallbackStub(LoginClickListener listener) {
		clickListener = listener;
	}
}
