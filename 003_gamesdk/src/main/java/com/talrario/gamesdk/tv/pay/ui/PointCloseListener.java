/*
 * Close-button handler for the point dialog; a click calls showGiveUpDialog rather than dismissing
 * the dialog itself.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PointCloseListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    PointCloseListener(PayUserPointDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.showGiveUpDialog();
    }
}
