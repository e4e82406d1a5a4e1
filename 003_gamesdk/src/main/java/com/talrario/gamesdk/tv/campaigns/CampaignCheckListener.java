/*
 * Turns a finished HTTP request into a single callback on CampaignsDataReqListener, always with
 * empty data. A successful transport with both data and a non-empty return code forwards that
 * server code. A successful transport missing either one reports "1100020001". Any other response
 * code reports "-1".
 */
package com.talrario.gamesdk.tv.campaigns;

import android.text.TextUtils;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

/**
 * 只回传响应返回码的回调监听
 */
final class CampaignCheckListener implements HttpResultListener {
    final CampaignApi helper;
    private final CampaignsDataReqListener listener;

    CampaignCheckListener(CampaignApi helper, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onProgress(String taskId, boolean progress) {

    }

    @Override
    public final void onResult(String taskId, Response response) {
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            // Both checks must pass: a response that has data but an empty return code still falls
            // to the "1100020001" branch.
            if (response.getData() != null && !TextUtils.isEmpty(response.getReturnCode())) {
                String mesId = response.getReturnCode();
                listener.onReqDataResult(mesId, "");
            } else {
                listener.onReqDataResult("1100020001", "");
            }
        } else {
            listener.onReqDataResult("-1", "");
        }
    }
}
