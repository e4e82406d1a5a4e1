/*
 * Reports the outcome of a request for one campaign as a return code only, always with empty data.
 * A successful transport forwards the server's return code; any other response code forwards "-1".
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按活动id请求的回调监听,只回传返回码
 */
final class CampaignDetailListener implements HttpResultListener {
    final CampaignApi helper;
    private final String campaignId;
    private final CampaignsDataReqListener listener;

    CampaignDetailListener(CampaignApi helper, String campaignId, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.campaignId = campaignId;
        this.listener = listener;
    }

    @Override
    public final void onProgress(String taskId, boolean progress) {
    }

    @Override
    public final void onResult(String taskId, Response response) {
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            // The code is forwarded as received, with no null or empty check, unlike
            // CampaignCheckListener.
            String returnCode = response.getReturnCode();
            try {
                JSONObject json = new JSONObject();
                json.put("campaignId", campaignId);
                json.toString();
            } catch (JSONException e) {
                // A JSONException is only logged and does not prevent the callback below.
                e.printStackTrace();
            }
            listener.onReqDataResult(returnCode, "");
        } else {
            listener.onReqDataResult("-1", "");
        }
    }
}
