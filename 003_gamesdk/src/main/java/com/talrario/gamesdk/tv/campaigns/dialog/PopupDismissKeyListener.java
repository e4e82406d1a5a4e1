package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the given window on key-down of the back key. It returns false, so the event stays
 * unconsumed.
 */
final class PopupDismissKeyListener implements View.OnKeyListener {
    final PrizePopupManager outer;
    private final PopupWindow window;

    PopupDismissKeyListener(PrizePopupManager outer, PopupWindow window) {

        this.outer = outer;
        this.window = window;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (this.window != null) {
                        this.window.dismiss();
                    }
                    break;
            }
        }

        return false;
    }
}
