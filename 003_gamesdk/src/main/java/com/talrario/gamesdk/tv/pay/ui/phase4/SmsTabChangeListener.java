/*
 * Reacts to tab switches on PayScanSmsPicDialog. "tab1" clears scanWaiting and scanShown and hides
 * the bind content, while "tab2" starts scanning for a logged-in user or shows the bind form.
 * These two ids set the report pay type, and every call reports E0002_0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.TabHost;

import com.talrario.gamesdk.game.TvHomeSDK;

final class SmsTabChangeListener implements TabHost.OnTabChangeListener {
    final PayScanSmsPicDialog dialog;

    SmsTabChangeListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabChanged(String tabId) {
        if (tabId.equals("tab1")) {
            this.dialog.scanWaiting = false;
            this.dialog.scanShown = false;
            this.dialog.bindTabContent.setVisibility(View.GONE);
            TvHomeSDK.getReportInfo().setPayType("6");
        } else if (tabId.equals("tab2")) {
            TvHomeSDK.getReportInfo().setPayType("7");
            if (this.dialog.loggedIn) {
                this.dialog.scanShown = true;
                // Any earlier executor is stopped with shutdownNow, interrupting running tasks,
                // before a new scan; a null executor is skipped.
                if (this.dialog.executor != null) {
                    this.dialog.executor.shutdownNow();
                }
                // A scan starts only when firstScan is set. The failed and timeout views are
                // hidden first so an earlier result doesn't show.
                if (this.dialog.firstScan) {
                    this.dialog.scanActive = true;
                    this.dialog.scanFailedView.setVisibility(View.INVISIBLE);
                    this.dialog.scanTimeoutView.setVisibility(View.INVISIBLE);
                    this.dialog.startScan();
                }
            } else {
                this.dialog.showBindForm();
            }
        }
        PayScanSmsPicDialog.reportEvent(this.dialog, "E0002_0");
    }
}
