/*
 * DialogListener whose onBack and onConfrim callbacks are empty, so back and confirm get no
 * reaction through it. It holds the PicVCodeClickListener passed in.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.DialogListener;

final class LoginCallbackNoop implements DialogListener {
	final PicVCodeClickListener host;

	LoginCallbackNoop(PicVCodeClickListener listener) {
		host = listener;
	}

	@Override
	public final void onBack() {
	}

	@Override
	public final void onConfrim(String account, Context context) {
	}
}
