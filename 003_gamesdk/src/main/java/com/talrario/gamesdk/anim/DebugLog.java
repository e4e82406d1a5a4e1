/*
 * Writes a message under the shared GameSDK tag, prefixed with the sender's simple class name, at
 * a chosen log level.
 */
package com.talrario.gamesdk.anim;

import android.util.Log;

/**
 * <p>
 * Log工具类
 * </p>
 */
public final class DebugLog {

	/**
	 * 按级别输出日志：1 verbose，2 debug，3 error
	 */
	public static void log(Object sender, String message, boolean isEnable, int level) {
		if (!isEnable || level <= 0) {
			return;
		}

		// A null sender throws NullPointerException here.
		String TAG = sender.getClass().getSimpleName();

		// Levels above 3 match no case and log nothing.
		switch (level) {
		case 1:
			Log.v("GameSDK", new StringBuilder(TAG).append(": ").append(message).toString());
			break;

		case 2:
			Log.d("GameSDK", new StringBuilder(TAG).append(": ").append(message).toString());
			break;

		case 3:
			Log.e("GameSDK", new StringBuilder(TAG).append(": ").append(message).toString());
			break;
		}
	}
}
