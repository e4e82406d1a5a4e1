// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// reading and making the parameter maps the controllers take and answer.
package com.iflytek.pay.utils;

import java.util.HashMap;
import java.util.Map;

public class ParamsUtils {
    public static final String USER_ID = "userId";

    public static String getUserId(Map<String, Object> params) {
        Object userId = params == null ? null : params.get(USER_ID);
        return userId == null ? null : userId.toString();
    }

    public static Map<String, Object> createEmptyParams() {
        return new HashMap<>();
    }
}
