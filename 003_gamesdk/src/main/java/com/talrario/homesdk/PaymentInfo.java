package com.talrario.homesdk;

/**
 * One purchase as the game asks for it: the billing point, the game's pass-through parameters and
 * whether SMS billing is preferred; the SDK adds the pay session id and billing index.
 */
public class PaymentInfo {
    private String mPropertyId;
    private String mCpparam;
    /** "1" = prefer SMS billing, "0" = don't. */
    private String mUseSms;
    private String mPayId;
    private String mBillingIndex;

    public String getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(String propertyId) {
        mPropertyId = propertyId;
    }

    public String getCpparam() {
        return mCpparam;
    }

    public String getCpParam() {
        return mCpparam;
    }

    public void setCpparam(String cpparam) {
        mCpparam = cpparam;
    }

    public void setUseSms(String useSms) {
        mUseSms = useSms;
    }

    public String getPayId() {
        return mPayId;
    }

    public String getPayid() {
        return mPayId;
    }

    public void setPayId(String payId) {
        mPayId = payId;
    }

    public String getBillingIndex() {
        return mBillingIndex;
    }

    public void setBillingIndex(String billingIndex) {
        mBillingIndex = billingIndex;
    }
}
