/*
 * Converts a campaign list result into JSON of the form {"campaignsList":[...]} and reports it
 * with code "1100020000". The list is sorted in natural order and cut to its first 10 entries.
 * Each entry's CampaignBaseInfo is turned into a JSON object by CampaignApi.campaignInfoToJson.
 * Failures come through onFail and are split by response code.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动列表的回调监听
 */
final class CampaignListListener implements HttpCallback {
    final CampaignApi helper;
    private final CampaignsDataReqListener listener;

    CampaignListListener(CampaignApi helper, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object object) {
        // Every list, empty or not, is reported with 1100020000. Server errors arrive through onFail
        // instead.
        String returnCode = "1100020000";
        List resultList = (List) object;
        // A null or empty list is reported as an empty campaignsList.
        if (resultList != null && resultList.size() != 0) {
            JSONObject json = new JSONObject();

            // Sorts the caller's list in place; its elements must be Comparable, or sort throws
            // ClassCastException.
            Collections.sort(resultList);

            try {
                // 最多取前 10 个活动
                int length = resultList.size();
                // Example: 25 results give 10 entries, and 3 results give all 3.
                if (length > 10)
                    length = 10;

                JSONArray campaignsList = new JSONArray();
                for (int i = 0; i < length; i++) {
                    ResultInfo resultInfo = (ResultInfo) resultList.get(i);
                    CampaignBaseInfo cbInfo = resultInfo.getCampaignBaseInfo();
                    JSONObject campaign = CampaignApi.campaignInfoToJson(cbInfo);
                    campaignsList.put(campaign);
                }
                json.put("campaignsList", campaignsList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onReqDataResult(returnCode, json.toString());
        } else {
            listener.onReqDataResult(returnCode, "{\"campaignsList\":[]}");
        }
    }

    @Override
    public final void onProgress(boolean progress) {
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String returnCode) {
        // Succeed means the request reached the server but the result was rejected, so the
        // server's code is passed on; transport failures become "-1".
        if (responseCode == Response.ResponseCode.Succeed) {
            listener.onReqDataResult(returnCode, "");
        } else {
            listener.onReqDataResult("-1", "");
        }
    }
}
