/*
 * Describes one campaign: its ID, display texts, type and priority, the create, effective, expire
 * and last-update times, the service scopes and units it applies to, its trigger events and
 * extension parameters. Every member is a getter or setter over a private field. No validation
 * links the fields, so nothing here checks that effectiveTime comes before expireTime. Lists are
 * stored and returned by reference.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.Time;

import java.util.List;

public class CampaignBaseInfo extends NameValuePairBean {
    /**
     * 批次Id
     */
    private String campaignId;

    /**
     * 创建时间
     */
    private Time createTime;

    /**
     * 详细描述
     */
    private String detail;

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 有效时间
     */
    private Time effectiveTime;

    /**
     * 过期时间
     */
    private Time expireTime;

    /**
     * 扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 上一次更新时间
     */
    private Time lastUpdateTime;

    /**
     * 优先级
     */
    private String priority;

    /**
     * 优先级类型
     */
    private String priorityType;

    /**
     * 可用的服务范围列表
     */
    private List<ServiceScope> serviceScopeList;

    /**
     * 可用的服务单元列表
     */
    private List<ServiceUnit> serviceUnitList;

    /**
     * 标题
     */
    private String title;

    /**
     * 场景列表
     */
    private List<Integer> triggerEventList;

    /**
     * 活动类型
     */
    private String type;


    public String getCampaignId() {
        return campaignId;
    }

    public Time getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * This class never compares the effective and expire times with each other or with the current
     * time, so any check that a campaign is active must be done by the caller.
     */
    public Time getEffectiveTime() {
        return effectiveTime;
    }

    public Time getExpireTime() {
        return expireTime;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public Time getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Priority is a String, so compareTo orders two priorities as text and puts "10" before "9";
     * parse to a number first when ranking.
     */
    public String getPriority() {
        return priority;
    }

    public String getPriorityType() {
        return priorityType;
    }

    /**
     * ServiceScope and ServiceUnit come from this same package, so they need no import; both lists
     * come back as the stored reference, or null.
     */
    public List<ServiceScope> getServiceScopeList() {
        return serviceScopeList;
    }

    public List<ServiceUnit> getServiceUnitList() {
        return serviceUnitList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Trigger events are boxed Integer codes, so a null element is possible, and unboxing it to
     * int would throw NullPointerException.
     */
    public List<Integer> getTriggerEventList() {
        return triggerEventList;
    }

    public String getType() {
        return type;
    }


    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCreateTime(Time createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEffectiveTime(Time effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpireTime(Time expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setLastUpdateTime(Time lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityType(String priorityType) {
        this.priorityType = priorityType;
    }

    public void setServiceScopeList(List<ServiceScope> serviceScopeList) {
        this.serviceScopeList = serviceScopeList;
    }

    public void setServiceUnitList(List<ServiceUnit> serviceUnitList) {
        this.serviceUnitList = serviceUnitList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTriggerEventList(List<Integer> triggerEventList) {
        this.triggerEventList = triggerEventList;
    }

    public void setType(String type) {
        this.type = type;
    }

}
