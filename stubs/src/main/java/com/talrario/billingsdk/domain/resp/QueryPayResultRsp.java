package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's QueryPayResultRsp: a result bean the billing service hands back in its reply message. */
public class QueryPayResultRsp {
    private String resultCode;
    private String resultMsg;
    private String orderid;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getResultMsg() { return resultMsg; }
    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
}
