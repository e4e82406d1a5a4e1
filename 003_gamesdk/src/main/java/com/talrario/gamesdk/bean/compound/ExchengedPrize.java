/*
 * Records one completed prize exchange: the user, the campaign, the resource received, the
 * resources consumed, the exchange code and amount, the issue status and times, and the
 * recipient's delivery and identity details. It has getters and setters only. The personal fields
 * (name, address, contact number and identity number) are plain Strings with no masking or format
 * check.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.Time;

import java.util.List;

public class ExchengedPrize extends NameValuePairBean {
    /**
     * 收奖人地址信息
     */
    private String address;

    /**
     * 批次Id
     */
    private String campaignId;
    /**
     * 批次名称
     */
    private String campaignName;

    /**
     * 消耗的资源列表
     */
    private List<ConsumeResource> consumeResources;

    /**
     * 收奖人的联系电话
     */
    private String contactNumber;

    /**
     * 已兑奖数量
     */
    private String exchangeAmount;

    /**
     * 兑奖码
     */
    private String exchangeCode;

    /**
     * 已兑奖时间
     */
    private Time exchangeTime;

    /**
     * 已兑奖物
     */
    private Resource exchengedResouce;

    /**
     * ExchengedPrize的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 收奖人的身份证号
     */
    private String identityNo;

    /**
     * 发奖状态
     */
    private String issueStatus;

    /**
     * 发奖时间
     */
    private Time issueTime;

    /**
     * 收奖人的姓名
     */
    private String personalName;

    /**
     * 记录Id
     */
    private String recId;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 用户Id
     */
    private String userId;


    public String getAddress() {
        return address;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    /**
     * ConsumeResource is a type from this package; the list holds the resources spent on this
     * exchange and is returned by reference, or null when unset.
     */
    public List<ConsumeResource> getConsumeResources() {
        return consumeResources;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * The amount is a String, so parse it before arithmetic (for example, "2" becomes 2), and
     * expect null when it is unset.
     */
    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    /**
     * exchangeTime and issueTime are Time objects while exchangeAmount is a String; this class
     * never orders or compares the two times.
     */
    public Time getExchangeTime() {
        return exchangeTime;
    }

    public Resource getExchengedResouce() {
        return exchengedResouce;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    /**
     * The identity number and the other recipient fields are returned exactly as stored, unmasked,
     * so keep them out of logs and displays that do not need them.
     */
    public String getIdentityNo() {
        return identityNo;
    }

    /**
     * issueStatus is free text with no enforced set of allowed values, so null or unknown statuses
     * reach the caller unchanged.
     */
    public String getIssueStatus() {
        return issueStatus;
    }

    public Time getIssueTime() {
        return issueTime;
    }

    public String getPersonalName() {
        return personalName;
    }

    /**
     * recId is never generated here and stays null until setRecId is called.
     */
    public String getRecId() {
        return recId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setConsumeResources(List<ConsumeResource> consumeResources) {
        this.consumeResources = consumeResources;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setExchangeTime(Time exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setExchengedResouce(Resource exchengedResouce) {
        this.exchengedResouce = exchengedResouce;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setIssueTime(Time issueTime) {
        this.issueTime = issueTime;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
