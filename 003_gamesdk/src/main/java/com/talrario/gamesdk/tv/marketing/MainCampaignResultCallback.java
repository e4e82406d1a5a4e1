package com.talrario.gamesdk.tv.marketing;

import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits campaign results into regular and reward campaigns and posts the message that redraws the
 * campaign area.
 */
final class MainCampaignResultCallback implements HttpCallback {
    final MainMarketingDialog mainDialog;

    MainCampaignResultCallback(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onResult(Object result) {
        // When reportStatus is "0" the result is ignored.
        if (!mainDialog.reportStatus.equals("0")) {
            MainMarketingDialog.access$2800(mainDialog);
            MainMarketingDialog.access$2500(mainDialog);
            // Both lists are rebuilt on every response; results with other types or missing base
            // info go into neither.
            mainDialog.pendingResults = (List<ResultInfo>) result;
            mainDialog.campaignList = new ArrayList<>();
            mainDialog.rewardResults = new ArrayList<>();
            // Split results by campaign type: "2" are reward campaigns, "1" regular ones
            for (ResultInfo resultInfo : mainDialog.pendingResults) {
                if (resultInfo != null && resultInfo.getCampaignBaseInfo() != null && !TextUtils.isEmpty(resultInfo.getCampaignBaseInfo().getType())) {
                    if (resultInfo.getCampaignBaseInfo().getType().equals("2")) {
                        mainDialog.rewardResults.add(resultInfo);
                    } else if (resultInfo.getCampaignBaseInfo().getType().equals("1")) {
                        mainDialog.campaignList.add(resultInfo);
                    }
                }
            }
            // No regular campaigns posts 3, the empty state; otherwise the list is sorted in
            // ResultInfo's natural order and 2 is posted.
            if (mainDialog.campaignList == null || mainDialog.campaignList.size() == 0) {
                MainMarketingDialog.access$2900(mainDialog);
                Message message = mainDialog.messageHandler.obtainMessage();
                message.what = 3;
                mainDialog.messageHandler.sendMessage(message);
            } else {
                Collections.sort(mainDialog.campaignList);
                Message message = mainDialog.messageHandler.obtainMessage();
                message.what = 2;
                mainDialog.messageHandler.sendMessage(message);
            }
            List<String> orderList = new ArrayList<>();
            if (mainDialog.rewardResults != null && mainDialog.rewardResults.size() != 0) {
                // orderList stays index-aligned with the sorted rewardResults; an entry without an
                // id gets "" rather than being skipped, since selectedPosition later indexes
                // rewardResults.
                Collections.sort(mainDialog.rewardResults);
                for (ResultInfo resultInfo : mainDialog.rewardResults) {
                    if (resultInfo != null && resultInfo.getCampaignBaseInfo() != null && !TextUtils.isEmpty(resultInfo.getCampaignBaseInfo().getCampaignId())) {
                        orderList.add(resultInfo.getCampaignBaseInfo().getCampaignId());
                    } else {
                        orderList.add("");
                    }
                }
                MainMarketingDialog.access$400(mainDialog, orderList);
            }
        }
    }

    /**
     * Failure posts 7, which shows the same empty state as 3.
     */
    @Override
    public final void onFail(Response.ResponseCode code, String msg) {
        MainMarketingDialog.access$2800(mainDialog);
        MainMarketingDialog.access$2500(mainDialog);
        MainMarketingDialog.access$2900(mainDialog);
        Message message = mainDialog.messageHandler.obtainMessage();
        message.what = 7;
        mainDialog.messageHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(boolean progress) {

    }
}
