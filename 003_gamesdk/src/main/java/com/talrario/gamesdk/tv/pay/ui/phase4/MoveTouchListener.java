/*
 * Touch listener that consumes only action value 2, which is MotionEvent.ACTION_MOVE, so move
 * events stop here and all other actions pass on.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.MotionEvent;
import android.view.View;

final class MoveTouchListener implements View.OnTouchListener {
    final PayPicVcodeDialog dialog;

    MoveTouchListener(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return 2 == event.getAction();
    }
}
