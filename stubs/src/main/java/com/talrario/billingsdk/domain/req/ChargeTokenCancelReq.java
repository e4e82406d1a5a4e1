package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ChargeTokenCancelReq: a request bean the pay code puts in a billing message. */
public class ChargeTokenCancelReq {
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
