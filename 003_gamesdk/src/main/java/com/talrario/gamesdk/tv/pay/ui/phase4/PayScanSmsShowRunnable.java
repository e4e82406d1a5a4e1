/*
 * Calls show on the owning PayScanSmsPicDialog when run, so showing can be posted as a task.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

/** Runnable that shows the dialog. */
final class PayScanSmsShowRunnable implements Runnable {
    final PayScanSmsPicDialog dialog;
    PayScanSmsShowRunnable(PayScanSmsPicDialog owner) { dialog = owner; }
    @Override public final void run() { dialog.show(); }
}
