package com.garletor.ui.floating;

import android.app.Dialog;

/** Holds the open floating menu (the big window) so that it can be closed before a page opens. */
public final class BigWindowManager {
	private static Dialog bigWindow;

	public static void setBigWindow(Dialog dialog) {
		bigWindow = dialog;
	}

	public static void removeBigWindow() {
		if (bigWindow != null) {
			bigWindow.dismiss();
			bigWindow = null;
		}
	}
}
