/*
 * Carries one campaign event for a query or an execution: the acting, paying and benefiting users,
 * the target campaign ids and types, a transaction id and type, the trigger point and its time, a
 * scope condition, game and product lists, and named extension parameters. Every member is a plain
 * getter or setter, so the coded values described on the fields are not checked here, unset fields
 * stay null and lists are kept by reference. A ScopeCondition and lists of ServiceScope and
 * ServiceUnit beans nest inside, so one event forms a tree of these beans.
 */
package com.talrario.gamesdk.bean.reportEvent;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.Time;
import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.bean.compound.ServiceScope;
import com.talrario.gamesdk.bean.compound.ServiceUnit;
import com.talrario.gamesdk.bean.compound.UserInfo;

import java.util.List;

/**
 * 事件数据
 * Title: CampaignEvent.java
 */
public class CampaignEvent extends NameValuePairBean {
    private UserInfo benefitUser;//被受益用户
    private List<String> campaignIds;
    /**
     * Integer codes, while campaignIds are strings; order and duplicates are kept as given.
     */
    private List<Integer> campaignTypes;//1 活动，2优惠，3积分，4成长体系，5扩展
    private UserInfo currentUser;//当前操作用户
    private List<NamedParamsBean> extensionInfo;
    /**
     * Third user role beside currentUser and benefitUser; nothing here requires the three to
     * differ or to be set.
     */
    private UserInfo payUser;
    private Integer queryType;//activity type   进行查询符合条件的活动（1）还是执行活动（2），(执行活动中入参的活动列表中 只能包含一个活动，因为只有查询才有事件)
    private ScopeCondition scopeCondition;//条件
    private List<ServiceScope> serviceScopeList;//游戏信息列表
    private List<ServiceUnit> serviceUnitList;//商品信息列表
    /**
     * Free-form id; no format or uniqueness check happens here.
     */
    private String transactionID;
    /**
     * Long rather than Integer like the other codes, and null until set.
     */
    private Long transactionType;//value=1 event code
    /**
     * Boxed, so null means no trigger point was set; no range check is applied.
     */
    private Integer triggerEvent;//事件流程点 1进入，2登陆，3下载，4安装 ，5购买，6充值，7使用时长 ，8成功购买，9账号分享 游戏分享，10签到，11业务订购，12社区玩家互动 ，13通过QQ和微信分享 ，100扩展事件
    /**
     * Uses the SDK Time bean, unlike ExtensionInfo, whose downloadTime is a java.util.Date.
     */
    private Time triggeringTime;


    public UserInfo getBenefitUser() {
        return benefitUser;
    }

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

    public UserInfo getPayUser() {
        return payUser;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public ScopeCondition getScopeCondition() {
        return scopeCondition;
    }

    public List<ServiceScope> getServiceScopeList() {
        return serviceScopeList;
    }

    public List<ServiceUnit> getServiceUnitList() {
        return serviceUnitList;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public Long getTransactionType() {
        return transactionType;
    }

    public Integer getTriggerEvent() {
        return triggerEvent;
    }

    public Time getTriggeringTime() {
        return triggeringTime;
    }


    public void setBenefitUser(UserInfo benefitUser) {
        this.benefitUser = benefitUser;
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

    public void setPayUser(UserInfo payUser) {
        this.payUser = payUser;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public void setScopeCondition(ScopeCondition scopeCondition) {
        this.scopeCondition = scopeCondition;
    }

    public void setServiceScopeList(List<ServiceScope> serviceScopeList) {
        this.serviceScopeList = serviceScopeList;
    }

    public void setServiceUnitList(List<ServiceUnit> serviceUnitList) {
        this.serviceUnitList = serviceUnitList;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionType(Long transactionType) {
        this.transactionType = transactionType;
    }

    public void setTriggerEvent(Integer triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    public void setTriggeringTime(Time triggeringTime) {
        this.triggeringTime = triggeringTime;
    }

}
