/*
 * Opens the give-up dialog of PayScanSmsPicDialog on click; it changes no state itself.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayScanSmsPicRetryClickListener implements android.view.View.OnClickListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicRetryClickListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClick(View v) {
        picDialog.showGiveUpDialog();
    }
}
