/*
 * Describes a prize a user may exchange within one campaign: the Resource offered, how many can
 * still be exchanged, how many have been exchanged, a copy count and extension parameters. It is a
 * plain holder with no checks between its counts.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

public class ExchengeablePrize extends NameValuePairBean {

    /**
     * 批次Id
     */
    private String campaignId;

    /**
     * 可兑奖数量
     */
    private int exchengeableAmount;

    /**
     * 被兑换物
     */
    private Resource exchengeableResource;

    /**
     * 已兑奖数量
     */
    private String exchengedAmount;

    /**
     * ExchengeablePrize的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 领奖次数
     */
    private String numberOfCopy;


    public String getCampaignId() {
        return campaignId;
    }

    /**
     * The exchangeable count is an int that defaults to 0, while exchengedAmount and numberOfCopy
     * are Strings that default to null. Code that combines them must parse the strings first, for
     * example Integer.parseInt("1"), before comparing with an exchangeable count of 3.
     */
    public int getExchengeableAmount() {
        return exchengeableAmount;
    }

    public Resource getExchengeableResource() {
        return exchengeableResource;
    }

    public String getExchengedAmount() {
        return exchengedAmount;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getNumberOfCopy() {
        return numberOfCopy;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setExchengeableAmount(int exchengeableAmount) {
        this.exchengeableAmount = exchengeableAmount;
    }

    public void setExchengeableResource(Resource exchengeableResource) {
        this.exchengeableResource = exchengeableResource;
    }

    public void setExchengedAmount(String exchengedAmount) {
        this.exchengedAmount = exchengedAmount;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setNumberOfCopy(String numberOfCopy) {
        this.numberOfCopy = numberOfCopy;
    }
}
