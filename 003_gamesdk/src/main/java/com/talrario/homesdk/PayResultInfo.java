package com.talrario.homesdk;

/**
 * The outcome of one purchase, handed to HomeSDKCallback.onPayResult.
 */
public class PayResultInfo {
    /** 0 paid, 1 failed, 2 cancelled. */
    private int mPayResult;
    private String mPayid;
    private String mCpParam;
    private String mBillingIndex;

    public int getPayResult() {
        return mPayResult;
    }

    public void setPayResult(int payResult) {
        mPayResult = payResult;
    }

    public String getPayid() {
        return mPayid;
    }

    public void setPayid(String payid) {
        mPayid = payid;
    }

    public String getCpParam() {
        return mCpParam;
    }

    public void setCpParam(String cpParam) {
        mCpParam = cpParam;
    }

    public String getBillingIndex() {
        return mBillingIndex;
    }

    public void setBillingIndex(String billingIndex) {
        mBillingIndex = billingIndex;
    }
}
