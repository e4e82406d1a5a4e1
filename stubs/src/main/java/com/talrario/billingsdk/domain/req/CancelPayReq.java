package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's CancelPayReq: a request bean the pay code puts in a billing message. */
public class CancelPayReq {
    private String tradeNo;
    public String getTradeNo() { return tradeNo; }
    public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
}
