/*
 * Mutable holder for the response to a redeemable-prize query: a returnCode, a list of
 * ExchengePrize entries and extension parameters. Each is read and replaced through plain
 * accessors.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ExchengePrize;

import java.util.List;

/**
 * 查询可兑奖的运营活动响应类
 *
 */
public class QueryExchengablePrizesResponse extends NameValuePairBean {

    protected static final String TAG = QueryExchengablePrizesRequest.class.getSimpleName();

    /**
     * Fixed code string, the same value declared by the other response classes in this package
     * that have a SUCCESS constant.
     */
    public static final String SUCCESS = "1100020000";

    /**
     * The setter keeps the given list itself, so a caller that later changes that list also
     * changes this response.
     */
    private List<ExchengePrize> exchengePrizes;

    private List<NamedParamsBean> extensionInfo;

    private String returnCode;

    public List<ExchengePrize> getExchengePrizes() {
        return exchengePrizes;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setExchengePrizes(List<ExchengePrize> exchengePrizes) {
        this.exchengePrizes = exchengePrizes;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
