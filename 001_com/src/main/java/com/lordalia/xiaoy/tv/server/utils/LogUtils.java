package com.lordalia.xiaoy.tv.server.utils;

import android.util.Log;

public class LogUtils {
    public static void LOGI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }
}
