package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's TimeResult: a result bean the billing service hands back in its reply message. */
public class TimeResult {
    private String resultCode;
    private TimeQueryRsp timeQueryRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public TimeQueryRsp getTimeQueryRsp() { return timeQueryRsp; }
    public void setTimeQueryRsp(TimeQueryRsp timeQueryRsp) { this.timeQueryRsp = timeQueryRsp; }
}
