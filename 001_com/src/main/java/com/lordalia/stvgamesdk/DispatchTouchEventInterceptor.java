package com.lordalia.stvgamesdk;

import android.view.MotionEvent;

/**
 * Contract for a hook that receives a MotionEvent and returns a boolean.
 */
public interface DispatchTouchEventInterceptor {

    boolean onMotionEvent(MotionEvent e);
}
