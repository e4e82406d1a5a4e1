/*
 * Back-key listener for a PrizePopupManager popup. The window is looked up through the manager on
 * each key event, not captured at construction.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the manager's current popupWindow on key-down of the back key.
 */
final class DialogKeyDismissListener implements View.OnKeyListener {
    final PrizePopupManager outer;

    DialogKeyDismissListener(PrizePopupManager outer) {
        this.outer = outer;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if(outer.popupWindow != null) {
                        outer.popupWindow.dismiss();
                    }
                    break;
            }
        }
        // handled is never set, so this returns false and the back event also goes on to other
        // handlers.
        return handled;
    }
}
