package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ScanSmsErrorTask implements Runnable {

    final PayScanSmsDialog dialog;

    ScanSmsErrorTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Posted task; smsCodeTipPopup must be non-null by the time it runs.
        dialog.smsCodeTipPopup.showTip(0);
    }
}
