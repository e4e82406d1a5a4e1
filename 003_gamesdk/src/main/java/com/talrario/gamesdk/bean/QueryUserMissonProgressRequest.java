/*
 * Mutable holder for a request on a user's mission progress in one campaign. It holds a
 * campaignId, a userId and extension parameters, each read and replaced through a plain getter and
 * setter.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询用户任务进度请求参数
 * 
 */
public class QueryUserMissonProgressRequest extends NameValuePairBean {

    /**
     * Simple name of this class, static, so it is not part of any instance's state.
     */
    protected static final String TAG = QueryUserMissonProgressRequest.class.getSimpleName();

    private String campaignId;

    private List<NamedParamsBean> extensionInfo;

    private String userId;

    public String getCampaignId() {
        return campaignId;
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

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
