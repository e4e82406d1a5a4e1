/*
 * Adapts a raw campaign-list Response into the HttpCallback form used by
 * queryCampaignsByGameCodes. Progress is forwarded unchanged. A reply that passes every check
 * becomes a list of only the valid ResultInfo entries; any other reply becomes onFail with a code
 * that shows which check failed.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryCampaignsResponse;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.List;

final class CampaignsResultFilter implements HttpResultListener {
    /**
     * The only constructor call in this package passes a callback already checked as non-null, and
     * every method here calls it without a check.
     */
    private final HttpCallback callback;

    CampaignsResultFilter(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onProgress(String type, boolean progress) {
        // The type argument is dropped; only the flag reaches the callback.
        callback.onProgress(progress);
    }

    @Override
    public final void onResult(String type, Response response) {
        // Failure codes by stage: a non-Succeed response gives "", missing data gives "999", a
        // return code other than "1100020000" gives that return code, and a null result list gives
        // "1".
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            if (response.getData() != null) {
                if (response.getReturnCode().equals("1100020000")) {
                    QueryCampaignsResponse lotteryResponse = (QueryCampaignsResponse) response
                            .getData();
                    if (lotteryResponse.getResultInfoList() != null) {
                        // An entry is kept only if it is non-null, has result code "1100020000",
                        // and has either no adaptation error info or one with a null error code.
                        // For example, from three entries where one has another result code and
                        // one has an error code set, only one is kept.
                        List<ResultInfo> ableList = new ArrayList<ResultInfo>();
                        for (int i = 0; i < lotteryResponse.getResultInfoList()
                                .size(); i++) {
                            ResultInfo queryCampaignsResponse = lotteryResponse
                                    .getResultInfoList().get(i);
                            if (queryCampaignsResponse != null
                                    && !TextUtils.isEmpty(queryCampaignsResponse
                                    .getResultCode())
                                    && queryCampaignsResponse.getResultCode()
                                    .equals("1100020000")
                                    && (queryCampaignsResponse
                                    .getAdaptationErrorInfo() == null || queryCampaignsResponse
                                    .getAdaptationErrorInfo().getErrorCode() == null)) {
                                // 添加有效活动
                                ableList.add(queryCampaignsResponse);
                            }
                        }
                        // An empty list is still delivered through onResult, not onFail, when the
                        // result list exists but no entry passes.
                        callback.onResult(ableList);
                        return;
                    } else {
                        callback.onFail(response.getResponseCode(), "1");
                    }
                } else {
                    callback.onFail(response.getResponseCode(), response.getReturnCode());
                }
            } else {
                callback.onFail(response.getResponseCode(), "999");
            }
        } else {
            callback.onFail(response.getResponseCode(), "");
        }
    }

}
