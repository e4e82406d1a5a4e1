/*
 * Adds UnionPay front and back notification URLs and a transaction time to the common BasePay
 * fields, all held as Strings with plain getters and setters.
 */
package com.talletia.pay;

import java.io.Serializable;

/**
 * <p>
 * 银联支付对象继承通用支付
 */
public class UnionPay extends BasePay implements Serializable {

    private static final long serialVersionUID = 1L;
    private String mFrontUrl;  //银联APP前台通知URL
    private String mBackUrl;  //银联APP后台通知URL
    /**
     * Kept as a String; no time format is checked or converted here.
     */
    private String mTxnTime;  //银联APP交易时间

    public String getmFrontUrl() {
        return mFrontUrl;
    }

    public void setmFrontUrl(String mFrontUrl) {
        this.mFrontUrl = mFrontUrl;
    }

    public String getmBackUrl() {
        return mBackUrl;
    }

    public void setmBackUrl(String mBackUrl) {
        this.mBackUrl = mBackUrl;
    }

    public String getmTxnTime() {
        return mTxnTime;
    }

    public void setmTxnTime(String mTxnTime) {
        this.mTxnTime = mTxnTime;
    }

}
