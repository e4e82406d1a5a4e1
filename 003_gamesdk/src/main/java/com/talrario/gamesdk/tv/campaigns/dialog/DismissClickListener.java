/*
 * Click listener that closes its popup, if one was given; ShowPopupHandler uses it for the failure
 * popup's button.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener implements View.OnClickListener {
	
    final PrizePopupManager owner;
    private final PopupWindow window;

    DismissClickListener(PrizePopupManager owner,
                                PopupWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
    	
        if (this.window != null) {
        	
            this.window.dismiss();
        }
    }
}
