/*
 * Carries the parameters of a winning-information query: the campaign IDs to search, extension
 * parameters and a starting offset, with setters storing references as given.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

public class QueryWinningInfoRequest extends NameValuePairBean {
    protected static final String TAG = QueryWinningInfoRequest.class.getSimpleName();
    /**
     * 批次Id
     */
    private List<String> campaignIds;

    /**
     * 扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 查询起始位置
     */
    private int offSet;

    public List<String> getCampaignIds() {
        return campaignIds;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    /**
     * offSet is a primitive int, so a request whose offset was never set reports 0.
     */
    public int getOffSet() {
        return offSet;
    }

    public void setCampaignIds(List<String> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }
}
