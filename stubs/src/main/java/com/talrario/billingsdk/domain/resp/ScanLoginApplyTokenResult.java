package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ScanLoginApplyTokenResult: a result bean the billing service hands back in its reply message. */
public class ScanLoginApplyTokenResult {
    private String resultCode;
    private String token;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
