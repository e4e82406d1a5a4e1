/*
 * Holds the account, device, login, session and SDK identifiers for a pay request as plain mutable
 * strings. Every field starts null and changes only through its setter. getCpparam is the one
 * accessor that computes its result: it asks PayBillingManager for the payment info tied to the
 * current pay id. It therefore depends on setPayId having been called first.
 */
package com.talrario.gamesdk.tv.pay.constant;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

public class PayCommonConstant {
    public String getAccountName() {
        return mAccountName;
    }

    public String getAccountType() {
        return mAccountType;
    }

    /**
     * The value is not stored here. It is looked up on each call from the payment info that
     * PayBillingManager returns for this pay id, so it follows whatever that manager holds at call
     * time.
     */
    public String getCpparam() {
        if (mPayId != null) {
            return PayBillingManager.getmPaymentInfo(mPayId).getCpparam();
        }
        // An empty string rather than null is returned when no pay id has been set, so callers can
        // append it without a null check.
        return "";
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getFeeType() {
        return mFeeType;
    }

    public String getGameType() {
        return mGameType;
    }

    public String getIdentityID() {
        return mIdentityID;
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

    public String getPassword() {
        return mPassword;
    }

    public String getPayId() {
        return mPayId;
    }

    public String getPhoneSDKVersion() {
        return mPhoneSDKVersion;
    }

    public String getSDKSessionID() {
        return mSDKSessionID;
    }

    public String getSdkversion() {
        return mSdkversion;
    }

    public String getType() {
        return mType;
    }

    public String getUa() {
        return mUa;
    }

    public String getUaTv() {
        return mUaTv;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getdId() {
        return mDId;
    }

    public void setAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }

    public void setAccountType(String mAccountType) {
        this.mAccountType = mAccountType;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setFeeType(String mFeeType) {
        this.mFeeType = mFeeType;
    }

    public void setGameType(String mGameType) {
        this.mGameType = mGameType;
    }

    public void setIdentityID(String mIdentityID) {
        this.mIdentityID = mIdentityID;
    }

    public void setImsi(String mImsi) {
        this.mImsi = mImsi;
    }

    public void setLoginUserId(String mLoginUserId) {
        this.mLoginUserId = mLoginUserId;
    }

    public void setMsisdn(String mMsisdn) {
        this.mMsisdn = mMsisdn;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    /**
     * Changing the pay id changes what getCpparam returns, since that lookup uses this value.
     */
    public void setPayId(String mPayId) {
        this.mPayId = mPayId;
    }

    public void setPhoneSDKVersion(String mPhoneSDKVersion) {
        this.mPhoneSDKVersion = mPhoneSDKVersion;
    }

    public void setSDKSessionID(String mSDKSessionID) {
        this.mSDKSessionID = mSDKSessionID;
    }

    public void setSdkversion(String mSdkversion) {
        this.mSdkversion = mSdkversion;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUa(String mUa) {
        this.mUa = mUa;
    }

    public void setUaTv(String mUaTv) {
        this.mUaTv = mUaTv;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public void setdId(String mDId) {
        this.mDId = mDId;
    }

    /**
     * The fields are declared after the accessors. None has an initializer, so each getter returns
     * null until its setter runs.
     */
    private String mAccountName;

    private String mAccountType;

    private String mDeviceId;

    private String mFeeType;

    private String mGameType;

    private String mIdentityID;

    private String mImsi;

    private String mLoginUserId;

    private String mMsisdn;

    private String mPassword;

    private String mPayId;

    private String mPhoneSDKVersion;

    private String mSDKSessionID;

    private String mSdkversion;

    private String mType;

    private String mUa;

    private String mUaTv;

    private String mUserId;

    private String mDId;
}
