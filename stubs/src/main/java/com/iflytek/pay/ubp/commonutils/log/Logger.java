// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// its log, written to logcat while logFlag is on.
package com.iflytek.pay.ubp.commonutils.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "UBP";
    private static final Logger LOGGER = new Logger();
    public static boolean logFlag;

    public static Logger log() {
        return LOGGER;
    }

    public void d(String msg) {
        if (logFlag) Log.d(TAG, msg);
    }

    public void e(String msg) {
        if (logFlag) Log.e(TAG, msg);
    }
}
