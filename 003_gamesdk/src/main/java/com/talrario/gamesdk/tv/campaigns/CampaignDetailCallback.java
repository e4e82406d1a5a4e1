/*
 * Turns a finished campaign-detail request into calls on an HttpCallback, forwarding progress and
 * delivering only the value stored under the key "campaignDetail" in the response's extension
 * info.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.QueryCampaignDetailResponse;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class CampaignDetailCallback implements HttpResultListener {

    private final HttpCallback callback;

    CampaignDetailCallback(HttpCallback lis) {
        callback = lis;
    }

    @Override
    public void onProgress(String tag, boolean start) {
        callback.onProgress(start);
    }

    @Override
    public void onResult(String tag, Response response) {
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            if (response.getData() != null) {
                // Success here needs the return code "1100020000"; any other code is passed
                // straight to onFail.
                if (response.getReturnCode().equals(
                        "1100020000")) {
                    QueryCampaignDetailResponse queryCampaignDetailResponse = (QueryCampaignDetailResponse) response
                            .getData();
                    if (queryCampaignDetailResponse.getExtensionInfo() != null) {
                        // Scans the extension entries in order and stops at the first whose key is
                        // "campaignDetail" with a non-null value; for entries [a→x,
                        // campaignDetail→null, campaignDetail→y] the value y is delivered.
                        for (NamedParamsBean namedParamsBean : queryCampaignDetailResponse
                                .getExtensionInfo()) {
                            if (namedParamsBean.getKey() != null
                                    && namedParamsBean.getKey().equals(
                                    "campaignDetail")
                                    && namedParamsBean.getValue() != null) {
                                callback.onResult(namedParamsBean.getValue());
                                // The return keeps the fallback onFail below from also firing
                                // after a successful delivery.
                                return;
                            }
                        }
                    }
                    // Reached when extension info is null or no entry matched, and both cases are
                    // reported as "999".
                    callback.onFail(response.getResponseCode(),
                            "999");
                } else {
                    callback.onFail(response.getResponseCode(), response.getReturnCode());
                }
            } else {
                callback.onFail(response.getResponseCode(),
                        "999");
            }
        } else {
            callback.onFail(response.getResponseCode(), "");
        }
    }
}
