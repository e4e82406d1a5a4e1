/*
 * Runs when the number pad dialog appears: it logs the content's measured height and, only once
 * show has supplied both anchor and target views, calls alignToAnchor to place the window and sign
 * image.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.GameLog;

final class ShowListener implements DialogInterface.OnShowListener {
    final NumberPadDialog pad;

    ShowListener(NumberPadDialog pad) {
        this.pad = pad;
    }

    public final void onShow(DialogInterface dialogInterface) {
        int measuredHeight = this.pad.contentView.getMeasuredHeight();
        GameLog.logDebug(this.pad, "actualMH: " + measuredHeight, true);
        if (this.pad.anchorView != null && this.pad.targetView != null) {
            NumberPadDialog.alignToAnchor(this.pad);
        }
    }
}
