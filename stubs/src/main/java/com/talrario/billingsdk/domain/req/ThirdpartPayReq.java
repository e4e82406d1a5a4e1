package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ThirdpartPayReq: a request bean the pay code puts in a billing message. */
public class ThirdpartPayReq {
    private String chargeid;
    private String chid;
    private String cid;
    private String cpid;
    private String cpparam;
    private String cs;
    private String desc;
    private String paySource;
    private String SDKVersion;
    private String t;
    private String timeoutExpress;
    private String tradeNo;
    private String userId;
    private String dId;
    private String uIdType;
    public String getChargeid() { return chargeid; }
    public void setChargeid(String chargeid) { this.chargeid = chargeid; }
    public String getChid() { return chid; }
    public void setChid(String chid) { this.chid = chid; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCpid() { return cpid; }
    public void setCpid(String cpid) { this.cpid = cpid; }
    public String getCpparam() { return cpparam; }
    public void setCpparam(String cpparam) { this.cpparam = cpparam; }
    public String getCs() { return cs; }
    public void setCs(String cs) { this.cs = cs; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getPaySource() { return paySource; }
    public void setPaySource(String paySource) { this.paySource = paySource; }
    public String getSDKVersion() { return SDKVersion; }
    public void setSDKVersion(String SDKVersion) { this.SDKVersion = SDKVersion; }
    public String getT() { return t; }
    public void setT(String t) { this.t = t; }
    public String getTimeoutExpress() { return timeoutExpress; }
    public void setTimeoutExpress(String timeoutExpress) { this.timeoutExpress = timeoutExpress; }
    public String getTradeNo() { return tradeNo; }
    public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getdId() { return dId; }
    public void setdId(String dId) { this.dId = dId; }
    public String getuIdType() { return uIdType; }
    public void setuIdType(String uIdType) { this.uIdType = uIdType; }
}
