package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's TimeQueryReq: a request bean the pay code puts in a billing message. */
public class TimeQueryReq {
    private String sdkversion;
    public String getSdkversion() { return sdkversion; }
    public void setSdkversion(String sdkversion) { this.sdkversion = sdkversion; }
}
