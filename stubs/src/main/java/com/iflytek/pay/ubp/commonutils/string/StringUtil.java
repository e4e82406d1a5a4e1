// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// string checks.
package com.iflytek.pay.ubp.commonutils.string;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
