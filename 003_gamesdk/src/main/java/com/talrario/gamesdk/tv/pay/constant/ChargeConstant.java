/*
 * Holds five strings for a charge request, each read and replaced through a plain getter and
 * setter pair with no validation or conversion.
 */
package com.talrario.gamesdk.tv.pay.constant;

/**
 * 计费请求用到的常量
 */

public class ChargeConstant {

    /**
     * Every field starts as null and stays so until its setter runs, so a getter called first
     * returns null.
     */
    private String mChid;

    private String mCid;

    private String mCpId;

    private String mPkgId;

    private String mSmsCode;

    public String getChid() {
        return mChid;
    }

    public String getCid() {
        return mCid;
    }

    public String getCpId() {
        return mCpId;
    }

    public String getPkgId() {
        return mPkgId;
    }

    public String getSmsCode() {
        return mSmsCode;
    }

    public void setChid(String chid) {
        this.mChid = chid;
    }

    public void setCid(String cid) {
        this.mCid = cid;
    }

    public void setCpId(String cpId) {
        this.mCpId = cpId;
    }

    public void setPkgId(String pkgId) {
        this.mPkgId = pkgId;
    }

    public void setSmsCode(String smsCode) {
        this.mSmsCode = smsCode;
    }
}
