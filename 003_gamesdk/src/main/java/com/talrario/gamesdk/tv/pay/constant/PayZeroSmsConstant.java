/*
 * Holds four strings, an SMS id, an MSISDN, an IMSI and a device id, each read and replaced
 * through a plain getter and setter without checks.
 */
package com.talrario.gamesdk.tv.pay.constant;

public class PayZeroSmsConstant {

    /**
     * All four fields start null, and the setters accept any value, including null.
     */
    private String mSmsId;

    private String mMsisdn;

    private String mImsi;

    private String mDeviceId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getImsi() {
        return mImsi;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    public String getSmsId() {
        return mSmsId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setImsi(String imsi) {
        this.mImsi = imsi;
    }

    public void setMsisdn(String msisdn) {
        this.mMsisdn = msisdn;
    }

    public void setSmsId(String smsId) {
        this.mSmsId = smsId;
    }

}
