/*
 * Switches the user center content when a category tab is checked. The cursor moves, the tab id is
 * remembered, and the tab's page root replaces the content before the page loads its data.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.widget.RadioGroup;

import com.talrario.gamesdk.R;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final UserCenterDialog dialog;
    TabCheckListener(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        UserCenterDialog.moveCursor(dialog, checkId);
        dialog.lastCategoryIndex = checkId;
        // Checking any tab other than messages marks messages read, including a move between two
        // non-message tabs.
        if (checkId != R.id.rb_message) {
            dialog.markMessagesRead();
        }
        switch (checkId) {
            case R.id.rb_message:
                UserCenterDialog.replaceContent(dialog.contentLayout, dialog.messagePage.getRootView());
                dialog.messagePage.show();
                break;
            case R.id.rb_transaction:
                UserCenterDialog.replaceContent(dialog.contentLayout, dialog.transactionPage.getRootView());
                dialog.transactionPage.refreshSelection();
                break;
            case R.id.rb_campaings:
                UserCenterDialog.replaceContent(dialog.contentLayout, dialog.campaignPage.getRootView());
                dialog.campaignPage.loadCampaigns();
                // Posts the campaigns-tab refresh, which also clears the one-time campaign tip.
                UserCenterDialog.postTaskMessage(dialog, 1048584);
                break;
            case R.id.rb_rewards:
                UserCenterDialog.replaceContent(dialog.contentLayout, dialog.rewardPage.getRootView());
                dialog.rewardPage.loadData();
                UserCenterDialog.scheduleTransactionRefresh(dialog);
                break;
            // Customer service only swaps in its view; nothing is loaded.
            case R.id.rb_custom_service:
                UserCenterDialog.replaceContent(dialog.contentLayout, dialog.customServicePage.getRootView());
                break;
            default:
                break;
        }
    }
}
