/*
 * Mutable holder for the filter and paging parameters of a query for prizes already redeemed.
 * These are campaign ids, a campaign name, a time window, an issue status, a user ID, page and
 * offset values, and extension parameters. Every setter assigns its argument directly, with no
 * validation.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询已兑换奖品信息请求
 *
 */
public class QueryExchengedPrizesRequest extends NameValuePairBean {

    protected static final String TAG = QueryExchengablePrizesRequest.class.getSimpleName();

    /**
     * Holds a List of strings rather than a single value, and is stored by reference.
     */
    private List<String> campaignId;

    private String campaignName;

    /**
     * Paging values are strings, not numbers; nothing here checks that they are numeric or that
     * currentPage and offSet fit together.
     */
    private String currentPage;

    /**
     * endTime and startTime are independent Time values; no check makes the start come before the
     * end.
     */
    private Time endTime;

    private List<NamedParamsBean> extensionInfo;

    /**
     * Issue status as free text, with no restriction on which values are accepted.
     */
    private String issueStatus;

    private String offSet;

    private Time startTime;

    private String userId;

    public List<String> getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public Time getEndTime() {
        return endTime;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getOffSet() {
        return offSet;
    }

    public Time getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCampaignId(List<String> campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndTime(Time endTime) {
        this.endTime = endTime;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setOffSet(String offSet) {
        this.offSet = offSet;
    }

    public void setStartTime(Time startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
