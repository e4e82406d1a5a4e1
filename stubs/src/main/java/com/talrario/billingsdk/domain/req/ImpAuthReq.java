package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ImpAuthReq: a request bean the pay code puts in a billing message. */
public class ImpAuthReq {
    private String accountName;
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
}
