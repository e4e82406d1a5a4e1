/*
 * On click, proceeds only if LoginStore reports the bind number was cleaned from the sdcard. It
 * then cancels timeoutTimer, runs access$1300 unless a scan has started, and calls access$1400
 * last.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.LoginStore;

final class ScanRetryClickListener implements View.OnClickListener {
    final PayScanDialog owner;

    ScanRetryClickListener(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void onClick(View v) {
        // A false result leaves the dialog untouched, with no timer cancelled and no helper run.
        if (LoginStore.cleanBindNumberFromSdcard()) {
            if (this.owner.timeoutTimer != null) {
                this.owner.timeoutTimer.cancel();
            }
            if (!this.owner.scanStarted) {
                PayScanDialog.access$1300(this.owner);
            }
            PayScanDialog.access$1400(this.owner);
        }
    }
}
