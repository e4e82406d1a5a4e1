/*
 * Builds the list of already exchanged prizes as {"exchangedPrizes":[...],"totalPage":...}. Each
 * entry is converted by CampaignApi.exchengedPrizeToJson. This payload is sent only when the
 * server returns "1100020000". Other server codes are forwarded with empty data, and transport
 * failures or null data report "-1".
 */
package com.talrario.gamesdk.tv.campaigns;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryExchengedPrizesResponse;
import com.talrario.gamesdk.bean.compound.ExchengedPrize;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询已兑换奖品的回调监听
 */
final class ExchangedPrizesListener implements HttpResultListener {
    final CampaignApi helper;
    private final CampaignsDataReqListener listener;

    ExchangedPrizesListener(CampaignApi helper, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onProgress(String taskId, boolean progress) {
    }

    @Override
    public final void onResult(String taskId, Response response) {
        if (response.getResponseCode() == Response.ResponseCode.Succeed && response.getData() != null) {
            QueryExchengedPrizesResponse qepr = (QueryExchengedPrizesResponse) response.getData();
            String returnCode = qepr.getReturnCode();
            if ("1100020000".equals(returnCode)) {
                JSONArray array = new JSONArray();
                List<ExchengedPrize> list = qepr.getExchangedResourceList();
                // A null resource list produces an empty array rather than skipping the field.
                if (list != null) {
                    for (ExchengedPrize ep : list) {
                        JSONObject json = CampaignApi.exchengedPrizeToJson(ep);
                        array.put(json);
                    }
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("exchangedPrizes", array);
                    // TextUtils.isEmpty covers both null and "", so either becomes "0", while "5"
                    // passes through unchanged.
                    String totalPage = TextUtils.isEmpty(qepr.getTotalPage()) ? "0" : qepr.getTotalPage();
                    json.put("totalPage", totalPage);
                } catch (JSONException e) {
                    // Unlike ExchangePrizeListListener, a JSONException here still sends whatever
                    // was put before it, not an empty string.
                    e.printStackTrace();
                }
                String resultJson = json.toString();
                listener.onReqDataResult(returnCode, resultJson);
            } else {
                listener.onReqDataResult(returnCode, "");
            }
        } else {
            listener.onReqDataResult("-1", "");
        }
    }
}
