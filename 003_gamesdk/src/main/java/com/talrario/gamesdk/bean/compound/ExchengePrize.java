/*
 * Models a prize exchange record that holds both what can be exchanged and what already has been:
 * the resource type, the Resource offered, the Resources already received, the available and
 * exchanged amounts, times, a copy count, extension parameters and two UI state fields. All
 * amounts and times are Strings stored unparsed. The class does no calculation between the
 * available and exchanged counts.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

public class ExchengePrize extends NameValuePairBean {
    /**
     * 资源类型
     */
    private String exchangeResourceType;

    /**
     * 兑换时间
     */
    private String exchangeTime;

    private String exchangedName;

    /**
     * 可兑奖数量
     */
    private String exchengableAmount;

    /**
     * 被兑换物
     */
    private Resource exchengableResource;

    /**
     * 已兑换物
     */
    private List<Resource> exchengeResources;

    /**
     * 已兑换数量
     */
    private String exchengedAmount;

    /**
     * ExchengePrize的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 兑换组件是否被点击过 1：点击，0：未点 不作处理
     */
    private int isChoose;

    /**
     * 是否兑奖
     */
    private boolean isExchenged = false;

    /**
     * 领奖次数
     */
    private String numberOfCopy;

    /**
     * 发奖时间
     */
    private String issueTime;

    public String getExchangeResourceType() {
        return exchangeResourceType;
    }

    public void setExchangeResourceType(String exchangeResourceType) {
        this.exchangeResourceType = exchangeResourceType;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getExchangedName() {
        return exchangedName;
    }

    public void setExchangedName(String exchangedName) {
        this.exchangedName = exchangedName;
    }

    /**
     * The available amount is text, so a value such as "5" must be parsed before exchengedAmount
     * is subtracted from it; nothing here keeps the exchanged count at or below the available
     * count.
     */
    public String getExchengableAmount() {
        return exchengableAmount;
    }

    public void setExchengableAmount(String exchengableAmount) {
        this.exchengableAmount = exchengableAmount;
    }

    public Resource getExchengableResource() {
        return exchengableResource;
    }

    public void setExchengableResource(Resource exchengableResource) {
        this.exchengableResource = exchengableResource;
    }

    /**
     * The list of Resources already exchanged is held by reference and stays null until set, so
     * check for null before iterating.
     */
    public List<Resource> getExchengeResources() {
        return exchengeResources;
    }

    public void setExchengeResources(List<Resource> exchengeResources) {
        this.exchengeResources = exchengeResources;
    }

    public String getExchengedAmount() {
        return exchengedAmount;
    }

    public void setExchengedAmount(String exchengedAmount) {
        this.exchengedAmount = exchengedAmount;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    /**
     * isChoose uses int codes rather than a boolean. It starts at 0, the not-clicked value, and
     * the setter accepts any other number without checks.
     */
    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Starts false, so a newly built record reports not exchanged until setExchenged(true) is
     * called.
     */
    public boolean isExchenged() {
        return isExchenged;
    }

    public void setExchenged(boolean isExchenged) {
        this.isExchenged = isExchenged;
    }

    public String getNumberOfCopy() {
        return numberOfCopy;
    }

    public void setNumberOfCopy(String numberOfCopy) {
        this.numberOfCopy = numberOfCopy;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

}
