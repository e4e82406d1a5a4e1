/*
 * Writes SDK log lines to Android's log under one tag, each prefixed with the simple class name of
 * the tag object. Nothing is written unless debug is true; long messages are cut into pieces of at
 * most 4000 characters, and each piece is written at the chosen level.
 */
package com.talrario.gamesdk.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GameLog {
	public static final int LOG_LEVEL_VERBOSE = 1;
	public static final int LOG_LEVEL_DEBUG = 2;
	public static final int LOG_LEVEL_ERROR = 3;
	private static final DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	public static void logDebug(Object tag, String log, boolean debug) {
		log(tag, log, debug, 2);
	}

	// level: 1 = verbose, 2 = debug, 3 = error; messages are split into 4000-char chunks
	public static void log(Object tag, String log, boolean debug,
			int level) {
		if (level > 0 && debug) {
			String label = tag.getClass().getSimpleName();
			List<String> segments = new ArrayList<String>();
			// Example: a 9000-character message gives 9000 / 4000 = 2, plus 1 for the remainder,
			// so three pieces of 4000, 4000 and 1000 characters; a message of 4000 or fewer stays
			// whole.
			if (!TextUtils.isEmpty(log) && log.length() > 4000) {
				int addition = (log.length() % 4000 > 0 ? 1 : 0);
				int segs = log.length() / 4000 + addition;
				for (int i = 0; i < segs; i++) {
					int beginIndex = i * 4000, endIndex = beginIndex + 4000;
					segments.add(log.substring(beginIndex,
							endIndex > log.length() ? log.length() : endIndex));
				}
			} else {
				segments.add(log);
			}
			switch (level) {
			case 1:
				for (String seg : segments) {
					Log.v("GameSDK", label + ": " + seg);
				}
				break;
			case 2:
				for (String seg : segments) {
					Log.d("GameSDK", label + ": " + seg);
				}
				break;
			case 3:
				for (String seg : segments) {
					Log.e("GameSDK", label + ": " + seg);
				}
				break;
			// A level other than 1, 2 or 3 writes nothing.
			default:
				break;
			}
		}
	}

	public static void log(Object tag, String log, boolean debug) {
		log(tag, log, debug, 2);
	}

	public static void logError(Object tag, String log, boolean debug) {
		log(tag, log, debug, 3);
	}

}
