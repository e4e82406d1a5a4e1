/*
 * Last link of the detail chain. The mission progress result is converted by
 * CampaignApi.missionProgressToJson and added under "campaignProgress" to resultJson. That object
 * may already hold "campaignDetail" from CampaignDetailFetchListener. The whole object is then
 * reported with "1100020000". onFail separates server-side rejections from transport failures.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.QueryUserMissonProgressResponse;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询活动进度信息的回调监听
 */
final class CampaignProgressListener implements HttpCallback {
    final CampaignApi helper;
    private final JSONObject resultJson;
    private final CampaignsDataReqListener listener;

    CampaignProgressListener(CampaignApi helper, JSONObject resultJson, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.resultJson = resultJson;
        this.listener = listener;
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String returnCode) {
        if (responseCode == Response.ResponseCode.Succeed) {
            // 服务器失败,即接口返回字段有问题.
            listener.onReqDataResult(returnCode, "");
        } else {
            // 网絡失败,即接口没调通.
            listener.onReqDataResult("-1", "");
        }
    }

    @Override
    public final void onProgress(boolean progress) {
    }

    @Override
    public final void onResult(Object object) {
        try {
            // Only JSONException is caught; a result of another type throws ClassCastException out
            // of this callback.
            QueryUserMissonProgressResponse qumpr = (QueryUserMissonProgressResponse) object;
            JSONObject jo = CampaignApi.missionProgressToJson(qumpr);
            resultJson.put("campaignProgress", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent even when the put above failed, in which case the JSON lacks "campaignProgress" but
        // keeps any earlier fields.
        String returnMessage = "1100020000";
        String resultstr = resultJson.toString();
        listener.onReqDataResult(returnMessage, resultstr);
    }
}
