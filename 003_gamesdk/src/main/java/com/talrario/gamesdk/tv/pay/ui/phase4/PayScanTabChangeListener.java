/*
 * Reacts to tab switches in the scan dialog by setting the report pay type and the scan flags,
 * then running the E0002_0 event in the background. "tab1" leaves scan mode and hides the bind
 * layout. "tab2" starts scanning for a logged-in user and shows the bind tab otherwise.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.TabHost;

import com.talrario.gamesdk.game.TvHomeSDK;

final class PayScanTabChangeListener implements TabHost.OnTabChangeListener {
    final PayScanSmsPicDialog dialog;

    PayScanTabChangeListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabChanged(String tabId) {
        if (tabId.equals("tab1")) {
            this.dialog.scanFlow = false;
            this.dialog.scanMode = false;
            this.dialog.bindTabLayout.setVisibility(View.GONE);
            TvHomeSDK.getReportInfo().setPayType("3");
        } else if (tabId.equals("tab2")) {
            TvHomeSDK.getReportInfo().setPayType("7");
            if (this.dialog.loggedIn) {
                this.dialog.scanMode = true;
                // Any earlier scan executor is stopped before a new scan may start.
                if (this.dialog.scanExecutor != null) {
                    this.dialog.scanExecutor.shutdownNow();
                }
                // A scan starts only while scanNotStarted is set. The failure and timeout texts
                // are hidden first, so earlier results are not shown.
                if (this.dialog.scanNotStarted) {
                    this.dialog.active = true;
                    this.dialog.scanFailedText.setVisibility(View.INVISIBLE);
                    this.dialog.scanTimeoutText.setVisibility(View.INVISIBLE);
                    this.dialog.startScan();
                }
            } else {
                this.dialog.showBindTab();
            }
        }
        // This runs for every tab change, including ids other than tab1 and tab2.
        this.dialog.runInBackground("E0002_0");
    }
}
