/*
 * Reacts to tab switches on PayPhoneDialogP4. It sets the report pay type for each tab and fetches
 * or drops pay-token work. It logs E0002_0 on every change, including unknown tab ids, which
 * change nothing else.
 */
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
        dialog.tabHost.setCurrentTabByTag(tabId);
        // tab1 reports "5" while the phone pay layout is visible and "2" otherwise; for example, a
        // null or hidden layout gives "2".
        if (tabId.equals("tab1")) {
            if (dialog.phonePayLayout != null && dialog.phonePayLayout.getVisibility() == View.VISIBLE) {
                TvHomeSDK.getReportInfo().setPayType("5");
            } else {
                TvHomeSDK.getReportInfo().setPayType("2");
            }
            // Switching to tab1 drops any queued token poll.
            if (dialog.tokenStatusRunnable != null) {
                dialog.uiHandler.removeCallbacks(dialog.tokenStatusRunnable);
            }
        } else if (tabId.equals("tab2")) {
            TvHomeSDK.getReportInfo().setPayType("3");
            // tab2 requests a pay token every time it is selected.
            PayPhoneDialogP4.requestPayToken(dialog);
        } else if (tabId.equals("tab3")) {
            TvHomeSDK.getReportInfo().setPayType("4");
            // tab3 fetches a pay token only when no SMS countdown exists.
            if (dialog.countdownTimer == null) {
                PayPhoneDialogP4.requestPayToken(dialog);
            }
        }
        PayPhoneDialogP4.reportEventLog(dialog, "E0002_0");
    }
}
