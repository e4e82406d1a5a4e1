package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ViewDepositsResult: a result bean the billing service hands back in its reply message. */
public class ViewDepositsResult {
    private String resultCode;
    private String resultMsg;
    private ViewDepositsRsp viewDepositsRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getResultMsg() { return resultMsg; }
    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
    public ViewDepositsRsp getViewDepositsRsp() { return viewDepositsRsp; }
    public void setViewDepositsRsp(ViewDepositsRsp viewDepositsRsp) { this.viewDepositsRsp = viewDepositsRsp; }
}
