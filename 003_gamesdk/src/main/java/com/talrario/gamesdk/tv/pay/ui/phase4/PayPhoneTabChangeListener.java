package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.TabHost;

import com.talrario.gamesdk.game.TvHomeSDK;

final class PayPhoneTabChangeListener implements TabHost.OnTabChangeListener {

    final PayPhoneDialogP4 dialog;

    PayPhoneTabChangeListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab state is reset on every change, before the report type is set.
        dialog.tabHost.setCurrentTabByTag(tabId);
        dialog.resetTabState();
        if (tabId.equals("tab1")) {
            // On tab1 the reported pay type depends on the code panel: "5" when it is visible,
            // else "2".
            if (dialog.smsCodePanel != null && dialog.smsCodePanel.getVisibility() == View.VISIBLE) {
                TvHomeSDK.getReportInfo().setPayType("5");
            } else {
                TvHomeSDK.getReportInfo().setPayType("2");
            }
            // Switching to tab1 stops QR polling and drops any queued poll runnable.
            if (dialog.qrPollingActive) {
                dialog.stopQrPolling();
            }
            if (dialog.pollRunnable != null) {
                dialog.handler.removeCallbacks(dialog.pollRunnable);
            }
        } else if (tabId.equals("tab2")) {
            TvHomeSDK.getReportInfo().setPayType("3");
            if (dialog.qrPollingActive) {
                dialog.stopQrPolling();
            }
            PayPhoneDialogP4.showQrPanel(dialog);
        } else if (tabId.equals("tab3")) {
            TvHomeSDK.getReportInfo().setPayType("4");
            // tab3 shows the QR panel only when no SMS timer exists.
            if (dialog.smsTimer == null) {
                PayPhoneDialogP4.showQrPanel(dialog);
            }
        }
        // Every tab change is reported, whichever tab was chosen.
        PayPhoneDialogP4.reportEvent(dialog, "E0002_0");
    }
}
