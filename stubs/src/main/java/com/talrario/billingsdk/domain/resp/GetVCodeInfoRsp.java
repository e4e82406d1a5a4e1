package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's GetVCodeInfoRsp: a result bean the billing service hands back in its reply message. */
public class GetVCodeInfoRsp {
    private String hRet;
    private String length;
    public String gethRet() { return hRet; }
    public void sethRet(String hRet) { this.hRet = hRet; }
    public String getLength() { return length; }
    public void setLength(String length) { this.length = length; }
}
