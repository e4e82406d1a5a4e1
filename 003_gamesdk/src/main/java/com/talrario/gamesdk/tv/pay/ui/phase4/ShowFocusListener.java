/*
 * Once PayScanDialog is shown, moves focus to backButton, so the first remote key press acts on
 * that button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

final class ShowFocusListener implements DialogInterface.OnShowListener {
    final PayScanDialog owner;

    ShowFocusListener(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        this.owner.backButton.requestFocus();
    }
}
