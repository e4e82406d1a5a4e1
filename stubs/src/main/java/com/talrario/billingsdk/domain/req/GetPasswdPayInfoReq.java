package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetPasswdPayInfoReq: a request bean the pay code puts in a billing message. */
public class GetPasswdPayInfoReq {
    private String identityID;
    public String getIdentityID() { return identityID; }
    public void setIdentityID(String identityID) { this.identityID = identityID; }
}
