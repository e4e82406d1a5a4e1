package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetVCodeInfoReq: a request bean the pay code puts in a billing message. */
public class GetVCodeInfoReq {
    private String chargeid;
    private String cid;
    private String sdkVersion;
    public String getChargeid() { return chargeid; }
    public void setChargeid(String chargeid) { this.chargeid = chargeid; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
}
