package com.zenranex.mtd.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts in the application's context.
 */
public class ToastUtil {
    private static ToastUtil instance;
    private final Context context;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtil(context);
        }
        return instance;
    }

    public void makeText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
