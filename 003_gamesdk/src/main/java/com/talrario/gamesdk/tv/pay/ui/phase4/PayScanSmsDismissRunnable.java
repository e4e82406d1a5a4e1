package com.talrario.gamesdk.tv.pay.ui.phase4;

/** Runnable that dismisses the dialog, stopping the polling first unless in bind mode or ready. */
final class PayScanSmsDismissRunnable implements Runnable {
    final PayScanSmsPicDialog dialog;
    PayScanSmsDismissRunnable(PayScanSmsPicDialog owner) { dialog = owner; }
    @Override public final void run() {
        // In bind mode or after expiry (ready), the dialog closes without stopping the polling.
        if (!dialog.scanWaiting && !dialog.ready) dialog.stopScanPolling();
        dialog.dismiss();
    }
}
