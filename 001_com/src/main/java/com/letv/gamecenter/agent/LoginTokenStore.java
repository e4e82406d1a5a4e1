/*
 * Keeps the login token in a private SharedPreferences file under the key "loginToken". The static
 * preferences field is assigned only by the first getInstance call. That call must happen before
 * getToken or saveToken, and contexts passed in later calls are ignored.
 */
package com.letv.gamecenter.agent;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginTokenStore {

    private static LoginTokenStore instance = null;

    private static SharedPreferences preferences;

    private LoginTokenStore(Context context) {
        preferences = context.getSharedPreferences("GAMECENTER_SDK_SP", Context.MODE_PRIVATE);
    }

    public static synchronized LoginTokenStore getInstance(Context context) {
        if (instance == null)
            instance = new LoginTokenStore(context);
        return instance;
    }

    public static String getToken() {
        return preferences.getString("loginToken", null);
    }

    public static void saveToken(String token) {
        // commit writes synchronously on the calling thread. Storing null removes the key, so
        // getToken then returns null.
        preferences.edit().putString("loginToken", token).commit();
    }
}
