/*
 * Delivers the joystick banner configuration to the listener registered on the owning
 * CampaignQueryService under queryJoystickBannerConfigPath. The config string is passed on only
 * when hRet is "0" and status is "600000"; otherwise, or when there is no data, the result is "0".
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.xml.QueryJoystickBannerConfigRsp;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HttpCodeCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class JoystickBannerConfigCallback implements HttpResultListener {

    final CampaignQueryService owner;

    JoystickBannerConfigCallback(CampaignQueryService campaignQueryService) {
        owner = campaignQueryService;
    }

    @Override
    public final void onProgress(String tag, boolean start) {
    }

    @Override
    public final void onResult(String tag, Response response) {
        // Removing the listener rather than reading it means a second response for the same path
        // finds none and is ignored.
        HttpCodeCallback callback = owner.listeners
                .remove(ApiPaths.queryJoystickBannerConfigPath);
        if (callback != null) {
            QueryJoystickBannerConfigRsp rsp = (QueryJoystickBannerConfigRsp) response
                    .getData();
            String result;
            if (rsp != null) {
                String hRet = rsp.gethRet();
                String status = rsp.getStatus();
                if ("0".equals(hRet) && "600000".equals(status)) {
                    result = rsp.getJoystickBannerCfg();
                } else {
                    result =  "0";
                }

            } else {
                result = "0";
            }
            callback.onResult(ApiPaths.queryJoystickBannerConfigPath, result);
        }
    }
}
