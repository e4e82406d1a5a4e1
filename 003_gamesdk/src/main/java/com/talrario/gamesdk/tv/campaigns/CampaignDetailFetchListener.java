/*
 * Second link of a two-request chain. When the campaign detail arrives as a string, it is stored
 * under "campaignDetail" in the caller's detailJson. A mission progress query for the same
 * campaignId and extraId then starts, and its CampaignProgressListener gets that same JSONObject,
 * so the final callback carries both detail and progress. A failure here ends the chain and
 * forwards the return code with empty data.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询活动详情的回调监听,成功后继续查询活动进度
 */
final class CampaignDetailFetchListener implements HttpCallback {
    final CampaignApi helper;
    private final JSONObject detailJson;
    private final CampaignsDataReqListener listener;
    private final String campaignId;
    private final String extraId;

    CampaignDetailFetchListener(CampaignApi helper, JSONObject detailJson,
                                CampaignsDataReqListener listener, String campaignId, String extraId) {
        this.helper = helper;
        this.detailJson = detailJson;
        this.listener = listener;
        this.campaignId = campaignId;
        this.extraId = extraId;
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String returnCode) {
        listener.onReqDataResult(returnCode, "");
    }

    @Override
    public final void onProgress(boolean progress) {
    }

    @Override
    public final void onResult(Object object) {
        // The result must be a String; any other type throws ClassCastException before a callback
        // is made.
        String detail = (String) object;
        try {
            detailJson.put("campaignDetail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CampaignQueryService.queryUserMissionProgress(
                campaignId,
                extraId,
                new CampaignProgressListener(helper, detailJson, listener));
    }
}
