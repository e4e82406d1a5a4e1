/*
 * Mutable holder for a redeemable-prize query response with two separate prize lists of different
 * element types, ExchangePrize and ExchengeablePrize, plus extension parameters and a returnCode.
 * The accessors read and replace each field directly, with no link between the two lists.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.ExchengeablePrize;

import java.util.List;

/**
 * 查询可兑奖的运营活动响应类
 *
 */
public class QueryExchengeablePrizesResponse extends NameValuePairBean {

    /**
     * Entries of type ExchangePrize; the setter stores the caller's list without copying it.
     */
    private List<ExchangePrize> exchangePrizes;

    /**
     * A second, independent list of ExchengeablePrize entries; setting one list never touches the
     * other.
     */
    private List<ExchengeablePrize> exchengeablePrizes;

    private List<NamedParamsBean> extensionInfo;

    private String returnCode;

    public List<ExchangePrize> getExchangePrizes() {
        return exchangePrizes;
    }

    public List<ExchengeablePrize> getExchengeablePrizes() {
        return exchengeablePrizes;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setExchangePrizes(List<ExchangePrize> exchangePrizes) {
        this.exchangePrizes = exchangePrizes;
    }

    public void setExchengeablePrizes(List<ExchengeablePrize> exchengeablePrizes) {
        this.exchengeablePrizes = exchengeablePrizes;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
