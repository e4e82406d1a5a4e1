package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ScanSmsErrorTask implements Runnable {

    final PayScanSmsDialog dialog;

    ScanSmsErrorTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Posted task; codePad must be non-null by the time it runs.
        dialog.codePad.focusKey(0);
    }
}
