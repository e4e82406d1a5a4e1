/*
 * Gathers the typed extra values an event report can carry as a flat bean with no logic: bundle,
 * campaign, channel, contact and identity details, download time, exchange and recharge data,
 * referral, red packet, status, version, visit, fee, attention and share type. Because it extends
 * NamedParamsBean, an instance fits into any List<NamedParamsBean> extensionInfo field, such as
 * those of CampaignEvent and the response beans. Every field is a boxed value or object that
 * starts null, and each setter stores exactly what it receives, including the caller's Date and
 * List objects.
 */
package com.talrario.gamesdk.bean.reportEvent;

import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.Date;
import java.util.List;

/**
 * 用作游戏退出事件上报中的额外字段
 * Title: ExtensionInfo.java
 */
public class ExtensionInfo extends NamedParamsBean {
    /**
     * The address, contact number, identity number and personal name fields are plain strings,
     * stored as given with no format check.
     */
    private String address;
    /**
     * Integer amounts such as this one, exchengeAmount, rechargeFee and fee can hold up to
     * 2147483647; the code fixes no unit for them.
     */
    private Integer amount;
    /**
     * bundleId and bundleType are set independently; nothing ties one to the other.
     */
    private String bundleId;
    private String bundleType;
    private String campaignId;
    private String channelId;
    private String contactNumber;
    /**
     * The only java.util.Date field; the setter keeps the caller's Date object, so changing that
     * object later changes this value.
     */
    private Date downloadTime;
    /**
     * Boxed Integer code, null until set; no allowed values are checked here.
     */
    private Integer exchangeResourceType;
    private String exchengableResourceId;
    private Integer exchengeAmount;
    private List<String> exchengeResourceIdList; //兑换取列表
    private String gameCode;
    private String identityNo;
    private String personalName;
    private String provisionCode;
    /**
     * Kept apart from amount and fee; nothing here derives one from another.
     */
    private Integer rechargeFee;
    private String rechargeType;
    private String recommendeeId;
    /**
     * Red packet id is a free string, kept as given.
     */
    private String redPackageID;
    private String status;
    private String version;
    private String visitType;
    /**
     * Stored as a raw string; no URL parsing happens here.
     */
    private String visitUrl;

    /**
     * Declared after the others, with its accessors at the end of the class, but it behaves like
     * every other field.
     */
    private Integer fee;
    private String attentionType;
    private String shareType;

    public String getAddress() {
        return address;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getBundleType() {
        return bundleType;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Date getDownloadTime() {
        return downloadTime;
    }

    public Integer getExchangeResourceType() {
        return exchangeResourceType;
    }

    public String getExchengableResourceId() {
        return exchengableResourceId;
    }

    public Integer getExchengeAmount() {
        return exchengeAmount;
    }

    /**
     * Returns the stored list itself, so adding or removing through it alters this bean.
     */
    public List<String> getExchengeResourceIdList() {
        return exchengeResourceIdList;
    }


    public String getGameCode() {
        return gameCode;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getProvisionCode() {
        return provisionCode;
    }


    public Integer getRechargeFee() {
        return rechargeFee;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRecommendeeId() {
        return recommendeeId;
    }

    public String getRedPackageID() {
        return redPackageID;
    }


    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getVisitUrl() {
        return visitUrl;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDownloadTime(Date downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setExchangeResourceType(Integer exchangeResourceType) {
        this.exchangeResourceType = exchangeResourceType;
    }

    public void setExchengableResourceId(String exchengableResourceId) {
        this.exchengableResourceId = exchengableResourceId;
    }

    public void setExchengeAmount(Integer exchengeAmount) {
        this.exchengeAmount = exchengeAmount;
    }

    /**
     * Keeps the caller's list without copying; null resets it to unset.
     */
    public void setExchengeResourceIdList(List<String> exchengeResourceIdList) {
        this.exchengeResourceIdList = exchengeResourceIdList;
    }


    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setProvisionCode(String provisionCode) {
        this.provisionCode = provisionCode;
    }


    public void setRechargeFee(Integer rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRecommendeeId(String recommendeeId) {
        this.recommendeeId = recommendeeId;
    }

    public void setRedPackageID(String redPackageID) {
        this.redPackageID = redPackageID;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public Integer getFee() {
        return fee;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
