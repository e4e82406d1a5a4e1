/*
 * Passes a popup's dismissal on to the PrizeListener captured when this listener was created, if
 * there was one. A later clearListener on the manager therefore does not stop it.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
    final PrizePopupManager owner;
    private final PrizePopupManager.PrizeListener listener;
    

    PopupDismissListener(PrizePopupManager owner,
                                PrizePopupManager.PrizeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
    	
        if (this.listener != null) {
        	
            this.listener.onDismiss();
        }
    }
}
