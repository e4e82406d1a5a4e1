package com.talrario.gamesdk.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The size of this device's screen in pixels.
 */
public final class ScreenInfo {

    private static ScreenInfo instance;

    public static synchronized ScreenInfo getInstance() {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }
}
