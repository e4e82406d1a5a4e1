/*
 * Carries the values used during the payment flow as nineteen independent strings: payment,
 * content provider and channel ids, SIM and device identity, user and login ids, fee type, and SDK
 * version and session values. Each field has exactly one getter and one setter that simply read or
 * replace it with no checks. A caller can therefore fill the object field by field in any order
 * and read the values back later.
 */
package com.talrario.gamesdk.tv.pay.constant;

/**
 * 计费流程用的常量
 */

public class PayProcessConstant {

    /**
     * Every field defaults to null and no default is assigned here, so any value never set reads
     * back as null.
     */
    private String mPayId;

    private String mCpId;

    private String mChannelId;

    private String mImsi;

    private String mMsisdn;

    /**
     * mIdID and mDId are distinct fields with their own accessors, so getIdID and getdId each
     * return only their own value.
     */
    private String mIdID;

    private String mPhoneSDKVersion;

    private String mCpparam;

    private String mDeviceId;

    private String mConsumeCode;

    /**
     * mUserId and mLoginUserId are separate fields, and setting one leaves the other unchanged.
     */
    private String mUserId;

    private String mPropertyId;

    private String mLoginUserId;

    private String mFeeType;

    private String mCid;

    private String mSdkversion;

    private String mUaTv;

    private String mSDKSessionID;

    private String mDId;

    /**
     * Getters are listed alphabetically and return the stored reference as is, without defaulting
     * or transformation.
     */
    public String getChannelId() {
        return mChannelId;
    }

    public String getCid() {
        return mCid;
    }

    public String getConsumeCode() {
        return mConsumeCode;
    }

    public String getCpId() {
        return mCpId;
    }

    public String getCpparam() {
        return mCpparam;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getFeeType() {
        return mFeeType;
    }

    public String getIdID() {
        return mIdID;
    }

    public String getImsi() {
        return mImsi;
    }

    public String getLoginUserId() {
        return mLoginUserId;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    public String getPayId() {
        return mPayId;
    }

    public String getPhoneSDKVersion() {
        return mPhoneSDKVersion;
    }

    public String getPropertyId() {
        return mPropertyId;
    }

    public String getSDKSessionID() {
        return mSDKSessionID;
    }

    public String getSdkversion() {
        return mSdkversion;
    }

    public String getUaTv() {
        return mUaTv;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * The accessors for mDId are spelled getdId and setdId, with a lowercase d after get and set.
     */
    public String getdId() {
        return mDId;
    }

    /**
     * Setters overwrite the previous value without any check, so passing null clears the field and
     * passing an empty string blanks it.
     */
    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public void setCid(String cid) {
        this.mCid = cid;
    }

    public void setConsumeCode(String consumeCode) {
        this.mConsumeCode = consumeCode;
    }

    public void setCpId(String cpId) {
        this.mCpId = cpId;
    }

    public void setCpparam(String cpparam) {
        this.mCpparam = cpparam;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setFeeType(String feeType) {
        this.mFeeType = feeType;
    }

    public void setIdID(String idID) {
        this.mIdID = idID;
    }

    public void setImsi(String imsi) {
        this.mImsi = imsi;
    }

    public void setLoginUserId(String loginUserId) {
        this.mLoginUserId = loginUserId;
    }

    public void setMsisdn(String msisdn) {
        this.mMsisdn = msisdn;
    }

    public void setPayId(String payId) {
        this.mPayId = payId;
    }

    public void setPhoneSDKVersion(String phoneSDKVersion) {
        this.mPhoneSDKVersion = phoneSDKVersion;
    }

    public void setPropertyId(String propertyId) {
        this.mPropertyId = propertyId;
    }

    public void setSDKSessionID(String sDKSessionID) {
        this.mSDKSessionID = sDKSessionID;
    }

    public void setSdkversion(String sdkversion) {
        this.mSdkversion = sdkversion;
    }

    public void setUaTv(String uaTv) {
        this.mUaTv = uaTv;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * setdId writes mDId, the same field that getdId reads.
     */
    public void setdId(String dId) {
        this.mDId = dId;
    }

}
