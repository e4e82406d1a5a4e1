package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ViewDepositsReq: a request bean the pay code puts in a billing message. */
public class ViewDepositsReq {
    private String identityID;
    public String getIdentityID() { return identityID; }
    public void setIdentityID(String identityID) { this.identityID = identityID; }
}
