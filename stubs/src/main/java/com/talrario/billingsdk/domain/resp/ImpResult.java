package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ImpResult: a result bean the billing service hands back in its reply message. */
public class ImpResult {
    private String resultCode;
    private String desc;
    private ImpAuthRsp impAuthRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public ImpAuthRsp getImpAuthRsp() { return impAuthRsp; }
    public void setImpAuthRsp(ImpAuthRsp impAuthRsp) { this.impAuthRsp = impAuthRsp; }
}
