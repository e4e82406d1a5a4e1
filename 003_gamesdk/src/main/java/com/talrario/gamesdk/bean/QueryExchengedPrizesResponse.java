/*
 * Mutable holder for one page of redeemed-prize results. It carries the list of ExchengedPrize
 * entries, the paging figures count, currentPage, offSet and totalPage, a returnCode and extension
 * parameters. All are plain fields read and replaced through getters and setters.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ExchengedPrize;

import java.util.List;

/**
 * 查询已兑换奖品信息响应
 *
 */
public class QueryExchengedPrizesResponse extends NameValuePairBean {

    protected static final String TAG = QueryExchengedPrizesResponse.class.getSimpleName();

    /**
     * Fixed code string, identical to the SUCCESS value in the other response classes of this
     * package.
     */
    public static final String SUCCESS = "1100020000";

    /**
     * Counts and page numbers stay as strings, so callers must parse them and handle null
     * themselves before doing arithmetic.
     */
    private String count;

    private String currentPage;

    /**
     * The accessor pair for this field is named after the field, getExchangedResourceList and
     * setExchangedResourceList, and the list is stored by reference.
     */
    private List<ExchengedPrize> exchangedResourceList;

    private List<NamedParamsBean> extensionInfo;

    private String offSet;

    private String returnCode;

    private String totalPage;

    public String getCount() {
        return count;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public List<ExchengedPrize> getExchangedResourceList() {
        return exchangedResourceList;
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

    public void setExchangedResourceList(List<ExchengedPrize> exchangedResourceList) {
        this.exchangedResourceList = exchangedResourceList;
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
