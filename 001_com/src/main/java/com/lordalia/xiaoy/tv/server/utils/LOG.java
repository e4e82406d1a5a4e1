package com.lordalia.xiaoy.tv.server.utils;

import android.util.Log;

public class LOG {
    public static void hzw(String message) {
        Log.i("hzw", message);
    }
}
