/*
 * Keeps one shared key listener for all views. Each call to getInstance replaces the static
 * nine-pad dialog target, so the latest caller's dialog receives digits from PayKeyEventListener.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

public final class PayKeyHelper {
	private static PayKeyHelper instance;
	static NinePadDialog listener;
	
	public static synchronized PayKeyHelper getInstance(NinePadDialog listener) {
		if (instance == null) {
			instance = new PayKeyHelper();
		}
		PayKeyHelper.listener = listener;
		return instance;
	}
	
	private View.OnKeyListener keyListener = new PayKeyEventListener(this);
	
	public final View.OnKeyListener getKeyListener() {
		return keyListener;
	}
}
