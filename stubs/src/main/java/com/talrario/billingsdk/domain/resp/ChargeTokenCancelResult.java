package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ChargeTokenCancelResult: a result bean the billing service hands back in its reply message. */
public class ChargeTokenCancelResult {
    private String resultCode;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
}
