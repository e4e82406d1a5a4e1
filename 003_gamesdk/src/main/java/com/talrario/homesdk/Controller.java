package com.talrario.homesdk;

/**
 * A phone that acts as a game controller: its device and what it reported about itself.
 */
public class Controller {
    private Device mDevice;
    private String mBrand;
    private String mModel;
    private String mMsisdn;
    private String mImsi;
    private String mImei;
    private String mResolution;
    /** Reported by the phone (commands 32/33); -1 = free to be invited, 0 or more = busy. */
    private int mStatus = -1;
    private boolean mMaster;
    private boolean mOffline;

    public Controller(Device device, String brand, String model, String msisdn, String imsi,
                      String imei, String resolution) {
        mDevice = device;
        mBrand = brand;
        mModel = model;
        mMsisdn = msisdn;
        mImsi = imsi;
        mImei = imei;
        mResolution = resolution;
    }

    public String getIP() {
        return mDevice.getIp();
    }

    public Device getDeivce() {
        return mDevice;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    public void setMsisdn(String msisdn) {
        mMsisdn = msisdn;
    }

    public String getImsi() {
        return mImsi;
    }

    public void setImsi(String imsi) {
        mImsi = imsi;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        mImei = imei;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public boolean isMaster() {
        return mMaster;
    }

    public void setMaster(boolean master) {
        mMaster = master;
    }

    public boolean isOffline() {
        return mOffline;
    }

    public void setOffline(boolean offline) {
        mOffline = offline;
    }
}
