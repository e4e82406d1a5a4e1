package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's NetTVUniLoginReq: a request bean the pay code puts in a billing message. */
public class NetTVUniLoginReq {
    private String cmtokenid;
    private String imei;
    private String mac;
    public String getCmtokenid() { return cmtokenid; }
    public void setCmtokenid(String cmtokenid) { this.cmtokenid = cmtokenid; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
}
