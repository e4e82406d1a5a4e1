/*
 * Click listener that dismisses the PopupWindow passed to its constructor.
 * DialogDismissClickListener instead reads the manager's current popupWindow field.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener {
    final PrizePopupManager outer;

    private final PopupWindow window;

    PopupDismissClickListener(PrizePopupManager outer, PopupWindow window) {
        this.outer = outer;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        if(this.window != null) {
            this.window.dismiss();
        }
    }
}
