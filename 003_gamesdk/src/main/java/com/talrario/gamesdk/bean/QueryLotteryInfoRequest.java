/*
 * Mutable holder for a lottery-information request: a campaignId, a campaignIds list, a userId and
 * extension parameters. Each setter assigns its argument as given.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 抽奖信息查询请求
 * 
 */
public class QueryLotteryInfoRequest extends NameValuePairBean {

    /**
     * The single id and the id list are independent; neither is required by this class.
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
