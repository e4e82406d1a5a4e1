/*
 * Handles the banner query for the main dialog. On success, unless reportStatus is "0", it calls
 * clearStarted and notifyIfReady and sorts each banner entry into mBannerInfoList or
 * mCampaignBannerList by its type id. It then posts code 1, which MainMarketingHandler answers by
 * showing banners and loading campaign images. On failure it posts code 4 or code 9, depending on
 * the refresh and loaded flags.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryBannerInfoRes;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

import java.util.List;

final class MainBannerInfoCallback implements HttpCallback {
    final MainMarketingDialog mainDialog;

    MainBannerInfoCallback(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onResult(Object result) {
        // When reportStatus is "0", the result is dropped and clearStarted is skipped, whereas
        // onFail always calls it.
        if (!mainDialog.reportStatus.equals("0")) {
            MainMarketingDialog.clearStarted(mainDialog);
            MainMarketingDialog.notifyIfReady(mainDialog);
            // If either list is null, nothing is collected and no message is posted.
            if (mainDialog.mBannerInfoList != null && mainDialog.mCampaignBannerList != null) {
                // The result must be a List of BannerCategory; a non-List result throws
                // ClassCastException here.
                List<QueryBannerInfoRes.BannerCategory> resultInfo = (List<QueryBannerInfoRes.BannerCategory>) result;
                for (int i = 0; i < resultInfo.size(); i++) {
                    if (resultInfo.get(i).getBanner_info() != null && resultInfo.get(i).getBanner_info().size() != 0) {
                        for (QueryBannerInfoRes.BannerCategory.Banner_Info banner_info : resultInfo.get(i).getBanner_info()) {
                            // An entry is kept only if its type id exactly matches one of the two
                            // strings and its bannerId is non-empty. For example, type
                            // "TVSdkBanner" with bannerId "" is dropped.
                            if (banner_info.getBannerTypeId() != null && banner_info.getBannerTypeId().equals("TVSdkBanner") && !TextUtils.isEmpty(banner_info.getBannerId())) {
                                mainDialog.mBannerInfoList.add(banner_info);
                            }
                            if (banner_info.getBannerTypeId() != null && banner_info.getBannerTypeId().equals("7c1d99eaae4d4b1b956b07e32d09d453") && !TextUtils.isEmpty(banner_info.getBannerId())) {
                                mainDialog.mCampaignBannerList.add(banner_info);
                            }
                        }
                    }
                }
                // Code 1 is sent even if no entry matched.
                Message msg = mainDialog.mHandler.obtainMessage();
                msg.what = 1;
                mainDialog.mHandler.sendMessage(msg);
                return;
            }
            return;
        }
    }

    @Override
    public final void onFail(Response.ResponseCode code, String msg) {
        MainMarketingDialog.clearStarted(mainDialog);
        MainMarketingDialog.notifyIfReady(mainDialog);
        // Refreshing, or not refreshing with data already loaded, sends code 4, which rebuilds the
        // banner list. Not refreshing with nothing loaded sends code 9, which rebuilds banners and
        // also shows campaigns.
        if (!mainDialog.mIsRefreshing) {
            if (mainDialog.mIsDataLoaded) {
                Message message = mainDialog.mHandler.obtainMessage();
                message.what = 4;
                mainDialog.mHandler.sendMessage(message);
                return;
            }
            Message message = mainDialog.mHandler.obtainMessage();
            message.what = 9;
            mainDialog.mHandler.sendMessage(message);
            return;
        }
        Message message = mainDialog.mHandler.obtainMessage();
        message.what = 4;
        mainDialog.mHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(boolean progress) {

    }
}
