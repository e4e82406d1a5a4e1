package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that sets grid selection to index 4.
 */
final class FocusSelectionRunnable implements Runnable {
    /**
     * Moves the grid selection to position 4 when it runs.
     */
    final PayPicVcodeDialog owner;

    FocusSelectionRunnable(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void run() {
        owner.photoGrid.setSelection(4);
    }
}
