/*
 * Writes every key and value of a map to the debug log, one line per entry, only when
 * BillingSDK.DEBUG was set at class initialization.
 */
package com.talrario.gamesdk.tv.pay.utils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

import java.util.Map;
import java.util.Set;

public class LogMapUtil {
    private static final boolean DEBUG = BillingSDK.DEBUG;

    public static void logMap(Map map) {
        if(DEBUG) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                GameLog.logDebug(LogMapUtil.class, "====logmap==" + entry.getKey() + " : " + entry.getValue(), true);
            }
        }
    }
}
