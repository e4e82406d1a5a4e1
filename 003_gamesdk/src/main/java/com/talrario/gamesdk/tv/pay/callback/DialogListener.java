/*
 * One callback takes a string and a Context; the other takes nothing.
 */
package com.talrario.gamesdk.tv.pay.callback;

import android.content.Context;

public interface DialogListener {
    public void onConfrim(String data, Context context);

    public void onBack();
}
