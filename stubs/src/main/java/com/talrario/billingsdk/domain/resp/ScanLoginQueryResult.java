package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ScanLoginQueryResult: a result bean the billing service hands back in its reply message. */
public class ScanLoginQueryResult {
    private String resultCode;
    private String status;
    private String identityId;
    private String msisdn;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getIdentityId() { return identityId; }
    public void setIdentityId(String identityId) { this.identityId = identityId; }
    public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
}
