/*
 * Turns a finished banner-info request into calls on an HttpCallback, forwarding progress
 * unchanged and passing on the banner category list only when every check passes.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.QueryBannerInfoRes;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class BannerInfoCallback implements HttpResultListener {

    private final HttpCallback callback;

    BannerInfoCallback(HttpCallback lis) {
        callback = lis;
    }

    @Override
    public void onProgress(String tag, boolean start) {
        callback.onProgress(start);
    }

    @Override
    public void onResult(String tag, Response response) {
        // Checks run outermost first, so the fail code shows which one stopped the result: "" when
        // the response code is not Succeed, "999" for null data, the server's own return code when
        // it is not "0", and "999" again for a null or empty category list.
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            if (response.getData() != null) {
                if (response.getReturnCode().equals("0")) {
                    QueryBannerInfoRes queryBannerInfoRes = (QueryBannerInfoRes) response
                            .getData();
                    if (queryBannerInfoRes.getBannercategory() != null
                            && queryBannerInfoRes.getBannercategory().size() != 0) {
                        callback.onResult(queryBannerInfoRes.getBannercategory());
                    } else {
                        callback.onFail(response.getResponseCode(), "999");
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
