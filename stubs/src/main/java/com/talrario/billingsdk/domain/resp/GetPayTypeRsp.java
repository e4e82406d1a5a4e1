package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's GetPayTypeRsp: a result bean the billing service hands back in its reply message. */
public class GetPayTypeRsp {
    private String hRet;
    private String status;
    private String payType;
    public String gethRet() { return hRet; }
    public void sethRet(String hRet) { this.hRet = hRet; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
}
