/*
 * Builds a page of exchangeable prizes as JSON. It holds the prize list, converted entry by entry
 * through CampaignApi.prizeDetailToJson, and the paging fields count, offSet, currentPage and
 * totalPage. This payload is built only when the server's return code is "1100020000". Other
 * server codes are forwarded with empty data, and transport failures or missing data report "-1".
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.PrizeDetail;
import com.talrario.gamesdk.bean.QueryPrizeDetailResponse;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户可兑换奖品列表回调监听
 */
final class ExchangePrizeListListener implements HttpResultListener {
    final CampaignApi helper;
    private final CampaignsDataReqListener listener;

    ExchangePrizeListListener(CampaignApi helper, CampaignsDataReqListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onProgress(String taskId, boolean progress) {
    }

    @Override
    public final void onResult(String taskId, Response response) {
        // A successful transport without data is treated the same as a transport failure.
        if (response.getResponseCode() == Response.ResponseCode.Succeed && response.getData() != null) {
            QueryPrizeDetailResponse qepr = (QueryPrizeDetailResponse) response.getData();
            String returnCode = qepr.getReturnCode();
            String resultJson;
            // The literal is the receiver, so a null return code takes the else branch instead of
            // throwing.
            if ("1100020000".equals(returnCode)) {
                JSONObject json = new JSONObject();
                JSONArray array = new JSONArray();
                List<PrizeDetail> list = qepr.getExchengePrizeList();
                // A null list still yields an empty array along with the paging fields.
                if (list != null) {
                    for (PrizeDetail pd : list) {
                        JSONObject prizeJson = CampaignApi.prizeDetailToJson(pd);
                        array.put(prizeJson);
                    }
                }

                try {
                    json.put("exchengePrizeList", array);
                    json.put("count", qepr.getCount());
                    json.put("offSet", qepr.getOffSet());
                    json.put("currentPage", qepr.getCurrentPage());
                    json.put("totalPage", qepr.getTotalPage());
                    resultJson = json.toString();
                } catch (JSONException e) {
                    // On a JSONException the data becomes "" while the return code stays
                    // "1100020000".
                    e.printStackTrace();
                    resultJson = "";
                }

            } else {
                resultJson = "";
            }
            listener.onReqDataResult(returnCode, resultJson);
        } else {
            listener.onReqDataResult("-1", "");
        }
    }
}
