package com.zenranex.mtd.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The SDK's settings, in the app's default shared preferences.
 */
public class PreferenceUitl {
    private static PreferenceUitl instance;
    private final SharedPreferences preferences;

    private PreferenceUitl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized PreferenceUitl getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUitl(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
