/*
 * Selects item 0 of picDialog.bindPopup when run; it keeps no state besides the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayScanSmsPicDelayRunnable implements Runnable {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicDelayRunnable(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void run() {
        picDialog.bindPopup.selectItem(0);
    }
}
