package com.lordalia.stvgamesdk;

import android.view.KeyEvent;

/**
 * Default key hook that returns false for every event it receives.
 */
public class DispatchKeyEventInterceptorImpl implements
        DispatchKeyEventInterceptor {
    @Override
    public boolean onKeyEvent(KeyEvent ev) {
        return false;
    }
}
