package com.talletia.pay.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    public static final String TAG = "pay";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
