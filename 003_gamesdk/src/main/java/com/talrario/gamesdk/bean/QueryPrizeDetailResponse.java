/*
 * Mutable holder for one page of prize-detail results. It carries a list of PrizeDetail entries,
 * the string paging figures count, currentPage, offSet and totalPage, a returnCode and extension
 * parameters. All are exposed through plain accessors.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 查询奖品信息响应类
 * 
 */
public class QueryPrizeDetailResponse extends NameValuePairBean {

    /**
     * Paging figures are strings here, unlike the int fields of QueryPrizeDetailRequest, so a
     * caller comparing the two must convert them.
     */
    private String count;

    private String currentPage;

    /**
     * PrizeDetail entries; the setter keeps the caller's list itself rather than a copy.
     */
    private List<PrizeDetail> exchengePrizeList;

    private List<NamedParamsBean> extensionInfo;

    private String offSet;

    /**
     * Return code as plain text; this class has no SUCCESS constant to compare it with.
     */
    private String returnCode;

    private String totalPage;

    public String getCount() {
        return count;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public List<PrizeDetail> getExchengePrizeList() {
        return exchengePrizeList;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getOffSet() {
        return offSet;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setExchengePrizeList(List<PrizeDetail> exchengePrizeList) {
        this.exchengePrizeList = exchengePrizeList;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setOffSet(String offSet) {
        this.offSet = offSet;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

}
