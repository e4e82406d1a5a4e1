/*
 * Hides the touched first-run guide view and returns false, so the touch is not consumed and still
 * goes on to further handling.
 */
package com.talrario.gamesdk.tv.user;

import android.view.MotionEvent;
import android.view.View;

final class GuideTouchListener implements View.OnTouchListener {
    final UserMainDialog dialog;

    GuideTouchListener(UserMainDialog userMainDialog) {
        dialog = userMainDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.setVisibility(View.GONE);
        return false;
    }
}
