/*
 * Mutable holder for a redeemable-prize request with the same four properties as
 * QueryExchengablePrizesRequest but no TAG constant. Every setter stores its argument as given,
 * and lists are kept by reference.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询可兑换奖品请求
 *
 */
public class QueryExchengeablePrizesRequest extends NameValuePairBean {

    /**
     * campaignId and campaignIds are independent fields; nothing here requires either one or
     * checks that they agree.
     */
    private String campaignId;

    private List<String> campaignIds;

    private List<NamedParamsBean> extensionInfo;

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
