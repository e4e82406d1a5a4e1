/*
 * Click listener that dismisses whatever PrizePopupManager's popupWindow field holds at click
 * time, and does nothing when that field is null.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final PrizePopupManager dialog;

    DialogDismissClickListener(PrizePopupManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.popupWindow != null)
            this.dialog.popupWindow.dismiss();
    }
}
