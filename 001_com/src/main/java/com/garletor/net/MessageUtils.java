package com.garletor.net;

import android.content.Context;
import android.widget.Toast;

/** Shows the windows' messages as toasts. */
public final class MessageUtils {
	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		show(context, message);
	}
}
