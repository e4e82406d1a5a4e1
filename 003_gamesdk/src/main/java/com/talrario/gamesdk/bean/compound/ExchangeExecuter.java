/*
 * Describes one exchange action: the single Resource being redeemed, the IDs and type of the
 * resources given in exchange, the amount exchanged and extension parameters. It does no
 * arithmetic on the amount and does not check that exchangeResourceList agrees with
 * exchangeResourceType.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

public class ExchangeExecuter extends NameValuePairBean {

    /**
     * 被兑奖品
     */
    private Resource exchangableResource;

    /**
     * 兑奖资源Id列表
     */
    private List<String> exchangeResourceList;

    /**
     * 兑奖资源类型
     */
    private String exchangeResourceType;

    /**
     * 兑奖数量
     */
    private String exchangedAmount;

    /**
     * ExchangeExecuter的扩展属性
     */
    private List<NamedParamsBean> extensionInfo;

    public Resource getExchangableResource() {
        return exchangableResource;
    }

    public List<String> getExchangeResourceList() {
        return exchangeResourceList;
    }

    public String getExchangeResourceType() {
        return exchangeResourceType;
    }

    /**
     * The amount is stored as text, so parse it before adding or comparing (for example,
     * Integer.parseInt("2") gives 2), and handle null or non-numeric values.
     */
    public String getExchangedAmount() {
        return exchangedAmount;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public void setExchangableResource(Resource exchangableResource) {
        this.exchangableResource = exchangableResource;
    }

    public void setExchangeResourceList(List<String> exchangeResourceList) {
        this.exchangeResourceList = exchangeResourceList;
    }

    public void setExchangeResourceType(String exchangeResourceType) {
        this.exchangeResourceType = exchangeResourceType;
    }

    public void setExchangedAmount(String exchangedAmount) {
        this.exchangedAmount = exchangedAmount;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }
}
