/*
 * Mutable holder for a prize-detail request: campaign id or ids, user ID, paging values and
 * extension parameters. Each property is read and replaced directly through its getter and setter.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询奖品信息请求类
 * 
 */
public class QueryPrizeDetailRequest extends NameValuePairBean {

    /**
     * campaignId and campaignIds are kept side by side with no rule between them.
     */
    private String campaignId;

    private List<String> campaignIds;

    /**
     * currentPage and offSet are primitive ints that default to 0. The matching fields of
     * QueryPrizeDetailResponse are strings, and here an unset page cannot be told apart from page
     * 0.
     */
    private int currentPage;

    private List<NamedParamsBean> extensionInfo;

    private int offSet;

    private String userId;

    public String getCampaignId() {
        return campaignId;
    }

    public List<String> getCampaignIds() {
        return campaignIds;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public int getOffSet() {
        return offSet;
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

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
