/*
 * Reacts to tab changes in PayScanSmsDialog. tab1 leaves bind and scan mode, hides the bind tab
 * and sets pay type "5". tab2 sets pay type "7" and, when logged in, enters scan mode and starts
 * the QR scan if it was not requested yet; when not logged in it switches to bind. Every change,
 * including other tab ids, reports E0002_0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.TabHost;

import com.talrario.gamesdk.game.TvHomeSDK;

final class PayScanSmsTabListener implements TabHost.OnTabChangeListener {
    final PayScanSmsDialog dialog;

    PayScanSmsTabListener(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void onTabChanged(String tabId) {
        if(tabId.equals("tab1")) {
            dialog.bindMode = false;
            dialog.scanMode = false;
            dialog.bindTab.setVisibility(View.GONE);
            TvHomeSDK.getReportInfo().setPayType("5");
        } else if(tabId.equals("tab2")) {
        TvHomeSDK.getReportInfo().setPayType("7");
        if(dialog.loggedIn) {
            dialog.scanMode = true;
            // shutdownNow stops queued work and interrupts running tasks on the executor before
            // any new scan starts.
            if(dialog.executor != null)
                dialog.executor.shutdownNow();
            if(dialog.qrNotRequested) {
                dialog.timersActive = true;
                dialog.scanTimeoutView.setVisibility(View.INVISIBLE);
                dialog.scanFailedView.setVisibility(View.INVISIBLE);
                dialog.startQrScan();
            }
        } else
            dialog.switchToBind();
}
dialog.reportEventLog("E0002_0");
}
}
