package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's UserTransLoginReq: a request bean the pay code puts in a billing message. */
public class UserTransLoginReq {
    private String channelId;
    private String contentCode;
    private String cpId;
    private String cpparam;
    private String msisdn;
    private String ua;
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getContentCode() { return contentCode; }
    public void setContentCode(String contentCode) { this.contentCode = contentCode; }
    public String getCpId() { return cpId; }
    public void setCpId(String cpId) { this.cpId = cpId; }
    public String getCpparam() { return cpparam; }
    public void setCpparam(String cpparam) { this.cpparam = cpparam; }
    public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
    public String getUa() { return ua; }
    public void setUa(String ua) { this.ua = ua; }
}
