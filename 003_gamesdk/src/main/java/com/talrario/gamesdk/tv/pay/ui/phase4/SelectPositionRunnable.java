/*
 * When run, sets the selection of the dialog's keypadGrid to position 4, so the grid must already
 * exist at that point.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class SelectPositionRunnable implements Runnable {
    final PayPicVcodeDialog dialog;

    SelectPositionRunnable(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void run() {
        dialog.keypadGrid.setSelection(4);
    }
}
