package com.lordalia.xiaoy.tv.server.utils;

import android.content.Context;

/**
 * Keeps the game's last user info (the JSON ProxyActivity.onGetUserInfo got), so that a phone
 * connecting later gets it too.
 */
public class AccountUtils {
    private static final String PREFS = "xiaoy_account";
    private static final String KEY = "account";

    public static void saveAccount(Context context, String account) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, account).apply();
    }

    public static String getAccount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }
}
