package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ResetPwdResult: a result bean the billing service hands back in its reply message. */
public class ResetPwdResult {
    private String resultCode;
    private String desc;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
