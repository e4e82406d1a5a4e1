package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's CancelPayRsp: a result bean the billing service hands back in its reply message. */
public class CancelPayRsp {
    private String resultCode;
    private String resultMsg;
    private String tradeNo;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getResultMsg() { return resultMsg; }
    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
    public String getTradeNo() { return tradeNo; }
    public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
}
