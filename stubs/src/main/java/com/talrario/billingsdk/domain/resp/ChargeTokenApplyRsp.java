package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ChargeTokenApplyRsp: a result bean the billing service hands back in its reply message. */
public class ChargeTokenApplyRsp {
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
