package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's QueryResultRst: a result bean the billing service hands back in its reply message. */
public class QueryResultRst {
    private String resultCode;
    private QueryResultRsp queryResultRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public QueryResultRsp getQueryResultRsp() { return queryResultRsp; }
    public void setQueryResultRsp(QueryResultRsp queryResultRsp) { this.queryResultRsp = queryResultRsp; }
}
