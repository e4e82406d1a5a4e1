/*
 * Handles the campaign query for the main dialog. On success, unless reportStatus is "0", it
 * stores the raw result in mPendingList and splits the entries into new mFinishList and
 * mCampaignList by base-info type. It sorts both lists and posts code 3 or code 2. For a non-empty
 * mFinishList, it passes the matching campaign ids to queryRewardStatus. On failure it marks the
 * data loaded and posts code 7.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MainCampaignResultCallback implements HttpCallback {
    final MainMarketingDialog mainDialog;

    MainCampaignResultCallback(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onResult(Object result) {
        if (!mainDialog.reportStatus.equals("0")) {
            MainMarketingDialog.clearRefreshing(mainDialog);
            MainMarketingDialog.notifyIfReady(mainDialog);
            // The result must be a non-null List of ResultInfo. Both lists are recreated on each
            // result, so entries from an earlier call are dropped.
            mainDialog.mPendingList = (List<ResultInfo>) result;
            mainDialog.mCampaignList = new ArrayList<>();
            mainDialog.mFinishList = new ArrayList<>();
            // Split results by campaign type: "2" are reward campaigns, "1" regular ones
            for (ResultInfo resultInfo : mainDialog.mPendingList) {
                // Entries that are null, lack base info, or have an empty or other type go into
                // neither list. For example, types "1", "2" and "3" keep only the first two.
                if (resultInfo != null && resultInfo.getCampaignBaseInfo() != null && !TextUtils.isEmpty(resultInfo.getCampaignBaseInfo().getType())) {
                    if (resultInfo.getCampaignBaseInfo().getType().equals("2")) {
                        mainDialog.mFinishList.add(resultInfo);
                    } else if (resultInfo.getCampaignBaseInfo().getType().equals("1")) {
                        mainDialog.mCampaignList.add(resultInfo);
                    }
                }
            }
            // With no type "1" entry, the data counts as loaded at once, and code 3 makes
            // MainMarketingHandler show the error hint. Otherwise the sorted list goes out with
            // code 2, and markDataLoaded is not called here.
            if (mainDialog.mCampaignList == null || mainDialog.mCampaignList.size() == 0) {
                MainMarketingDialog.markDataLoaded(mainDialog);
                Message message = mainDialog.mHandler.obtainMessage();
                message.what = 3;
                mainDialog.mHandler.sendMessage(message);
            } else {
                // Sorting uses ResultInfo's natural order, so ResultInfo must be Comparable.
                Collections.sort(mainDialog.mCampaignList);
                Message message = mainDialog.mHandler.obtainMessage();
                message.what = 2;
                mainDialog.mHandler.sendMessage(message);
            }
            List<String> orderList = new ArrayList<>();
            if (mainDialog.mFinishList != null && mainDialog.mFinishList.size() != 0) {
                // orderList stays index-aligned with the sorted mFinishList; an entry without an
                // id gets "" rather than being skipped, since mSelectedIndex later indexes
                // mFinishList.
                Collections.sort(mainDialog.mFinishList);
                for (ResultInfo resultInfo : mainDialog.mFinishList) {
                    if (resultInfo != null && resultInfo.getCampaignBaseInfo() != null && !TextUtils.isEmpty(resultInfo.getCampaignBaseInfo().getCampaignId())) {
                        orderList.add(resultInfo.getCampaignBaseInfo().getCampaignId());
                    } else {
                        // For example, sorted entries with ids "a", none, and "c" give ["a", "",
                        // "c"].
                        orderList.add("");
                    }
                }
                MainMarketingDialog.queryRewardStatus(mainDialog, orderList);
            }
        }
    }

    @Override
    public final void onFail(Response.ResponseCode code, String msg) {
        // Failure runs whatever reportStatus holds, unlike onResult.
        MainMarketingDialog.clearRefreshing(mainDialog);
        MainMarketingDialog.notifyIfReady(mainDialog);
        MainMarketingDialog.markDataLoaded(mainDialog);
        Message message = mainDialog.mHandler.obtainMessage();
        message.what = 7;
        mainDialog.mHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(boolean progress) {

    }
}
