/*
 * Any click opens PayScanDialog's give-up prompt through showGiveUpDialog. The clicked view is not
 * used.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ScanRefreshClickListener implements View.OnClickListener {
    final PayScanDialog owner;

    ScanRefreshClickListener(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void onClick(View v) {
        this.owner.showGiveUpDialog();
    }
}
