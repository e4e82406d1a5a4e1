package com.lordalia.stvgamesdk.utils;

import android.util.Log;

public class LOG {
    private static final LOG INSTANCE = new LOG();

    public static LOG self() {
        return INSTANCE;
    }

    public void hzw(String msg) {
        Log.e("hzw", msg);
    }
}
