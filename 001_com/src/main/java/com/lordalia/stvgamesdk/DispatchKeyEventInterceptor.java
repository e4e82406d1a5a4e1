/*
 * Contract for a hook that receives a KeyEvent and returns a boolean.
 */
package com.lordalia.stvgamesdk;

import android.view.KeyEvent;

public interface DispatchKeyEventInterceptor {
    boolean onKeyEvent(KeyEvent ev);
}
