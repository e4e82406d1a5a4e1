/*
 * Reacts to tab switches on PayScanSmsDialog. "tab1" leaves bind mode and clears payInProgress,
 * while "tab2" starts polling for a logged-in user or switches to bind mode otherwise. Each of
 * these two ids sets the report pay type, and every call, whatever the id, reports E0002_0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.TabHost;

import com.talrario.gamesdk.game.TvHomeSDK;

final class PayTabChangeListener implements TabHost.OnTabChangeListener {
    final PayScanSmsDialog dialog;

    PayTabChangeListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabChanged(String tabId) {
        if (tabId.equals("tab1")) {
            this.dialog.bindMode = false;
            this.dialog.payInProgress = false;
            this.dialog.bindTabLayout.setVisibility(View.GONE);
            TvHomeSDK.getReportInfo().setPayType("5");
        } else if (tabId.equals("tab2")) {
            TvHomeSDK.getReportInfo().setPayType("7");
            if (this.dialog.loggedIn) {
                this.dialog.payInProgress = true;
                // shutdownNow stops the earlier executor's tasks, interrupting any that are
                // running, before polling restarts; a null executor is skipped.
                if (this.dialog.executor != null) {
                    this.dialog.executor.shutdownNow();
                }
                // Polling starts only when needsPayStart is set. The timeout and failed texts are
                // hidden first so a new round doesn't show the last result.
                if (this.dialog.needsPayStart) {
                    this.dialog.foreground = true;
                    this.dialog.scanTimeoutText.setVisibility(View.INVISIBLE);
                    this.dialog.scanFailedText.setVisibility(View.INVISIBLE);
                    this.dialog.startPolling();
                }
            } else {
                this.dialog.switchToBindMode();
            }
        }
        this.dialog.reportEvent("E0002_0");
    }
}
