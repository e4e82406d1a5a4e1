/*
 * Key listener that closes its popup when the back key goes down; ShowPopupHandler attaches it to
 * the failure popup's button.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

final class BackKeyListener implements View.OnKeyListener {
	
    final PrizePopupManager owner;
    private final PopupWindow window;

    BackKeyListener(PrizePopupManager owner,
                           PopupWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
    	
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
        	
            if (this.window != null) {
            	
                this.window.dismiss();
            }
        }

        // Returns false even after dismissing, so the event is not consumed and other handlers
        // still receive it.
        return false;
    }
}
