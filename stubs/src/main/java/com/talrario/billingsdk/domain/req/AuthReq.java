package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's AuthReq: a request bean the pay code puts in a billing message. */
public class AuthReq {
    private String msisdn;
    private String smsVcode;
    private String consoleID;
    public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
    public String getSmsVcode() { return smsVcode; }
    public void setSmsVcode(String smsVcode) { this.smsVcode = smsVcode; }
    public String getConsoleID() { return consoleID; }
    public void setConsoleID(String consoleID) { this.consoleID = consoleID; }
}
