package com.talrario.homesdk.campaign;

/**
 * Receives a campaign query's result code and its data as a JSON string.
 */
public interface CampaignsDataReqListener {

    void onReqDataResult(String code, String json);
}
