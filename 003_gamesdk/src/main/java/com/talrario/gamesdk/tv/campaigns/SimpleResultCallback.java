/*
 * Forwards an HTTP result to an HttpCallback with no decoding: the raw response data goes to
 * onResult when the response code is Succeed, the data is non-null and the return code is
 * "1100020000". Otherwise onFail gets the response code plus the server return code, "999" for
 * null data, or "" when the response code itself failed.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class SimpleResultCallback implements HttpResultListener {

    private final HttpCallback callback;

    SimpleResultCallback(HttpCallback lis) {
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
                if (response.getReturnCode().equals("1100020000")) {
                    callback.onResult(response.getData());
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
