/*
 * Hides whatever view is touched and returns false, so the touch is not consumed and normal
 * handling continues.
 */
package com.talrario.gamesdk.tv.user;

import android.view.MotionEvent;
import android.view.View;

final class DialogTouchHideListener implements View.OnTouchListener {

    final UserMainDialog dialog;

    DialogTouchHideListener(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.setVisibility(View.GONE);
        return false;
    }
}
