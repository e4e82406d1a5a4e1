/*
 * Swallows touch move events on the attached view by returning true for ACTION_MOVE. Every other
 * action returns false and is handled normally.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.MotionEvent;
import android.view.View;

final class PicVcodeTouchListener implements View.OnTouchListener {
    final PayPicVcodeDialog owner;

    PicVcodeTouchListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consume move events
        return MotionEvent.ACTION_MOVE == event.getAction();
    }
}
