package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's GetPasswordPayInfoResult: a result bean the billing service hands back in its reply message. */
public class GetPasswordPayInfoResult {
    private String resultCode;
    private GetPasswdPayInfoRsp getPasswdPayInfoRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public GetPasswdPayInfoRsp getGetPasswdPayInfoRsp() { return getPasswdPayInfoRsp; }
    public void setGetPasswdPayInfoRsp(GetPasswdPayInfoRsp getPasswdPayInfoRsp) { this.getPasswdPayInfoRsp = getPasswdPayInfoRsp; }
}
