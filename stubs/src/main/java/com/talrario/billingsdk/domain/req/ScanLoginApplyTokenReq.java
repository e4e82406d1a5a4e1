package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ScanLoginApplyTokenReq: a request bean the pay code puts in a billing message. */
public class ScanLoginApplyTokenReq {
    private String imei;
    private String mac;
    private String timeStamp;
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}
