package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's AuthResult: a result bean the billing service hands back in its reply message. */
public class AuthResult {
    private String resultCode;
    private String desc;
    private AuthRsp authRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public AuthRsp getAuthRsp() { return authRsp; }
    public void setAuthRsp(AuthRsp authRsp) { this.authRsp = authRsp; }
}
