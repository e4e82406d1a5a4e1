/*
 * Mutable holder for a request about prizes that can be redeemed. It has four private fields, each
 * with a getter and a setter that stores the argument as given, including null. Lists are stored
 * by reference, without copying.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询可兑奖的活动列表请求类
 *
 */
public class QueryExchengablePrizesRequest extends NameValuePairBean {

    protected static final String TAG = QueryExchengablePrizesRequest.class.getSimpleName();

    /**
     * Both a single campaignId and a campaignIds list are kept; the class neither requires either
     * one nor keeps them consistent.
     */
    private String campaignId;

    private List<String> campaignIds;

    private List<NamedParamsBean> extensionInfo;

    /**
     * User ID as a plain string, null until set.
     */
    private String userId;

    public String getCampaignId() {
        return campaignId;
    }

    public List<String> getCampaignIds() {
        return campaignIds;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignIds(List<String> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
