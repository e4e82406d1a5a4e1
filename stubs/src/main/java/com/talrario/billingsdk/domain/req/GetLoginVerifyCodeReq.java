package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetLoginVerifyCodeReq: a request bean the pay code puts in a billing message. */
public class GetLoginVerifyCodeReq {
    private String msisdn;
    public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
}
