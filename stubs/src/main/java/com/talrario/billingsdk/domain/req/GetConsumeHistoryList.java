package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetConsumeHistoryList: the XML wrapper of a consume history query sent to the home server. */
public class GetConsumeHistoryList {
    private GetConsumeHistoryListReq getConsumeHistoryListReq;
    public GetConsumeHistoryListReq getGetConsumeHistoryListReq() { return getConsumeHistoryListReq; }
    public void setGetConsumeHistoryListReq(GetConsumeHistoryListReq getConsumeHistoryListReq) { this.getConsumeHistoryListReq = getConsumeHistoryListReq; }
}
