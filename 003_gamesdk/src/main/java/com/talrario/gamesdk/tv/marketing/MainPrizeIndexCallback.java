/*
 * Handles the reply to the reward-status query. Unless reportStatus is "0", a result calls
 * clearSwitchable and notifyIfReady and stores the response as mSelectedIndex. A valid index then
 * records the matching base info and posts code 10, which MainMarketingHandler answers by showing
 * the award text with its circle. A failure only runs the two clear and notify calls.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpCodeCallback;
import com.talrario.gamesdk.http.Response;

/**
 * Receives an index into mFinishList and adds that entry's base info to rewardCampaigns.
 */
final class MainPrizeIndexCallback implements HttpCodeCallback {
    final MainMarketingDialog mainDialog;

    MainPrizeIndexCallback(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onResult(String status, Object response) {
        if (!mainDialog.reportStatus.equals("0")) {
            MainMarketingDialog.clearSwitchable(mainDialog);
            MainMarketingDialog.notifyIfReady(mainDialog);
            try {
                // A non-Integer response throws ClassCastException, and a null one ends in
                // NullPointerException. Both are caught and printed, so no message is posted.
                mainDialog.mSelectedIndex = (Integer) response;
                GameLog.logError(mainDialog, mainDialog.mSelectedIndex + "", BillingSDK.DEBUG);
                // -1 means no selection, and the index must be below mFinishList.size(); message
                // 10 then shows the reward button with its circle.
                if (mainDialog.mSelectedIndex != -1 && mainDialog.mFinishList != null && mainDialog.mSelectedIndex < mainDialog.mFinishList.size() && mainDialog.mFinishList.get(mainDialog.mSelectedIndex).getCampaignBaseInfo() != null) {
                    // rewardCampaigns grows by one on each valid reply, so repeated replies with
                    // the same index add the same base info again. For example, with three
                    // entries, index 2 adds the third entry, while 3 or -1 adds nothing.
                    mainDialog.rewardCampaigns.add(mainDialog.mFinishList.get(mainDialog.mSelectedIndex).getCampaignBaseInfo());
                    Message message = mainDialog.mHandler.obtainMessage();
                    message.what = 10;
                    mainDialog.mHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailCode(Response.ResponseCode code, String msg) {
        // Failure leaves mSelectedIndex and rewardCampaigns unchanged.
        MainMarketingDialog.clearSwitchable(mainDialog);
        MainMarketingDialog.notifyIfReady(mainDialog);
    }
}
