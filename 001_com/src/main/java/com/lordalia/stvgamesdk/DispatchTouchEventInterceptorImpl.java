package com.lordalia.stvgamesdk;

import android.view.MotionEvent;

/**
 * Default touch hook that returns false for every event, whatever its type.
 */
public class DispatchTouchEventInterceptorImpl implements
        DispatchTouchEventInterceptor {
    @Override
    public boolean onMotionEvent(MotionEvent e) {
        return false;
    }
}
