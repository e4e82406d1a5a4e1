package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ChargeTokenApplyReq: a request bean the pay code puts in a billing message. */
public class ChargeTokenApplyReq {
    private String channelId;
    private String cid;
    private String consumeCode;
    private String contentName;
    private String cpId;
    private String cpparam;
    private String cstel;
    private String feeType;
    private String loginUserId;
    private String phoneSDKVersion;
    private String propertyName;
    private String propertyPrice;
    private String SDKSessionID;
    private String userId;
    private String dId;
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getConsumeCode() { return consumeCode; }
    public void setConsumeCode(String consumeCode) { this.consumeCode = consumeCode; }
    public String getContentName() { return contentName; }
    public void setContentName(String contentName) { this.contentName = contentName; }
    public String getCpId() { return cpId; }
    public void setCpId(String cpId) { this.cpId = cpId; }
    public String getCpparam() { return cpparam; }
    public void setCpparam(String cpparam) { this.cpparam = cpparam; }
    public String getCstel() { return cstel; }
    public void setCstel(String cstel) { this.cstel = cstel; }
    public String getFeeType() { return feeType; }
    public void setFeeType(String feeType) { this.feeType = feeType; }
    public String getLoginUserId() { return loginUserId; }
    public void setLoginUserId(String loginUserId) { this.loginUserId = loginUserId; }
    public String getPhoneSDKVersion() { return phoneSDKVersion; }
    public void setPhoneSDKVersion(String phoneSDKVersion) { this.phoneSDKVersion = phoneSDKVersion; }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public String getPropertyPrice() { return propertyPrice; }
    public void setPropertyPrice(String propertyPrice) { this.propertyPrice = propertyPrice; }
    public String getSDKSessionID() { return SDKSessionID; }
    public void setSDKSessionID(String SDKSessionID) { this.SDKSessionID = SDKSessionID; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getdId() { return dId; }
    public void setdId(String dId) { this.dId = dId; }
}
