/*
 * Writes a message to the Android log under the tag "GameSDK", prefixed with the simple class name
 * of obj, at verbose, debug or error level.
 */
package com.talrario.gamesdk.util;

import android.util.Log;

public final class GameLog {
    public static final int LOG_LEVEL_VERBOSE = 1;
    public static final int LOG_LEVEL_DEBUG = 2;
    public static final int LOG_LEVEL_ERROR = 3;

    public static void log(Object obj, String msg, boolean isDebug, int typeLog) {
        // Nothing is logged unless isDebug is true and typeLog is 1, 2 or 3. Values below 1 fail
        // this check, and values above 3 fall through to the default branch.
        if (LOG_LEVEL_VERBOSE <= typeLog && isDebug) {
            String className = obj.getClass().getSimpleName();
            switch (typeLog) {
                case LOG_LEVEL_VERBOSE:
                    Log.v("GameSDK", className + ": " + msg);
                    break;
                case LOG_LEVEL_DEBUG:
                    Log.d("GameSDK", className + ": " + msg);
                    break;
                case LOG_LEVEL_ERROR:
                    Log.e("GameSDK", className + ": " + msg);
                    break;

                default:
                    break;
            }
        }
    }
}
