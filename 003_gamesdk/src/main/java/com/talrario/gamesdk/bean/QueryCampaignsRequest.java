/*
 * Mutable holder for the parameters of a campaign query. Each of its twelve properties is a
 * private field with a getter that returns it and a setter that replaces it. There is no
 * validation, no default value and no rule tying one field to another. It extends
 * NameValuePairBean, so the field names and declared types here are what that base class sees.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.bean.compound.ServiceScope;
import com.talrario.gamesdk.bean.compound.UserInfo;

import java.util.List;

/**
 * 游戏活动查询请求参数
 * 
 */
public class QueryCampaignsRequest extends NameValuePairBean {

    /**
     * Simple name of this class, kept as a static constant so it is not part of any instance's
     * state.
     */
    protected static final String TAG = QueryCampaignsRequest.class.getSimpleName();

    /**
     * Campaign identifiers as strings; the setter stores the caller's list itself, not a copy, so
     * later changes to that list show up here.
     */
    private List<String> campaignIds;

    /**
     * Campaign types as Integer values; null until set, and an empty list is kept as given.
     */
    private List<Integer> campaignTypes;

    private UserInfo currentUser;

    /**
     * Extra named parameters as NamedParamsBean entries, held by reference like the other lists.
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * Query type as free text; nothing here restricts which strings are accepted.
     */
    private String queryType;

    private ScopeCondition scopeCondition;

    /**
     * Service scopes as a list of ServiceScope, separate from the single scopeCondition above; the
     * class does not check that the two agree.
     */
    private List<ServiceScope> serviceScopeList;

    private List<String> serviceUnitList;

    /**
     * Transaction ID and transaction type are independent strings with no format check and no
     * pairing rule.
     */
    private String transactionID;

    private String transactionType;
    
    private String triggerEvent;

    /**
     * Triggering time uses the Time type from this package and stays null unless setTriggeringTime
     * is called.
     */
    private Time triggeringTime;

    public List<String> getCampaignIds() {
        return campaignIds;
    }

    public List<Integer> getCampaignTypes() {
        return campaignTypes;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getQueryType() {
        return queryType;
    }

    public ScopeCondition getScopeCondition() {
        return scopeCondition;
    }

    public List<ServiceScope> getServiceScopeList() {
        return serviceScopeList;
    }

    public List<String> getServiceUnitList() {
        return serviceUnitList;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public Time getTriggeringTime() {
        return triggeringTime;
    }

    public void setCampaignIds(List<String> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public void setCampaignTypes(List<Integer> campaignTypes) {
        this.campaignTypes = campaignTypes;
    }

    public void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setScopeCondition(ScopeCondition scopeCondition) {
        this.scopeCondition = scopeCondition;
    }

    public void setServiceScopeList(List<ServiceScope> serviceScopeList) {
        this.serviceScopeList = serviceScopeList;
    }

    public void setServiceUnitList(List<String> serviceUnitList) {
        this.serviceUnitList = serviceUnitList;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTriggerEvent(String triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    public void setTriggeringTime(Time triggeringTime) {
        this.triggeringTime = triggeringTime;
    }

}
