/*
 * Models one exchangeable prize entry. It combines prize data (the campaign, the Resource offered,
 * times, the required resource and how many can be exchanged) with view state flags for click,
 * selection and exchange. The class is Serializable, so instances can go through Java
 * serialization. Its flags start from fixed defaults: not clicked, not exchanged, send true and
 * isChoose 0.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.io.Serializable;
import java.util.List;

public class ExchangePrize extends NameValuePairBean implements Serializable {
    /**
     * Fixed stream version; changing it makes objects serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String campaignId;

    /**
     * 被兑换物
     */
    private Resource exchangeResource;

    private String exchangeTime;

    private String exchangedName;

    /**
     * 可兑奖数量
     */
    private int exchengeableAmount;

    /**
     * ExchangePrize的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    private int isChoose;

    // 用户是否点击
    private boolean isClick;

    // 用户是否兑换
    private boolean isExchenged = false;

    // 是否有足够兑奖物
    private String isSuffice;

    // 用户是否选中
    private boolean isSend = true;

    private String issueTime;

    /**
     * 所需资源
     */
    private String requireResource;

    public String getCampaignId() {
        return campaignId;
    }

    public Resource getExchangeResource() {
        return exchangeResource;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getExchangedName() {
        return exchangedName;
    }

    /**
     * An int count, so an entry built without a value reports 0 exchangeable.
     */
    public int getExchengeableAmount() {
        return exchengeableAmount;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public int getIsChoose() {
        return isChoose;
    }

    /**
     * isSuffice is kept as text rather than a boolean; it returns whatever was set, or null if
     * unset.
     */
    public String getIsSuffice() {
        return isSuffice;
    }

    public String getIssueTime() {
        return issueTime;
    }

    /**
     * Under JavaBeans naming, isClick/setClick, isExchenged/setExchenged and isSend/setSend
     * describe properties named click, exchenged and send rather than the field names, which
     * matters to any tool that maps by bean property.
     */
    public boolean isClick() {
        return isClick;
    }

    public boolean isExchenged() {
        return isExchenged;
    }

    /**
     * Starts true, so a new entry counts as selected until setSend(false) is called.
     */
    public boolean isSend() {
        return isSend;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setExchangeResource(Resource exchangeResource) {
        this.exchangeResource = exchangeResource;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setExchangedName(String exchangedName) {
        this.exchangedName = exchangedName;
    }

    public void setExchengeableAmount(int exchengeableAmount) {
        this.exchengeableAmount = exchengeableAmount;
    }

    public void setExchenged(boolean isExchenged) {
        this.isExchenged = isExchenged;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setIsSuffice(String isSuffice) {
        this.isSuffice = isSuffice;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getRequireResource() {
        return requireResource;
    }

    public void setRequireResource(String requireResource) {
        this.requireResource = requireResource;
    }

    public void setSend(boolean isSend) {
        this.isSend = isSend;
    }
}
