package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's GetVCodeRsp: a result bean the billing service hands back in its reply message. */
public class GetVCodeRsp {
    private String hRet;
    private String status;
    private String length;
    private String errorTimes;
    private String lockTime;
    private String remainTime;
    public String gethRet() { return hRet; }
    public void sethRet(String hRet) { this.hRet = hRet; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getLength() { return length; }
    public void setLength(String length) { this.length = length; }
    public String getErrorTimes() { return errorTimes; }
    public void setErrorTimes(String errorTimes) { this.errorTimes = errorTimes; }
    public String getLockTime() { return lockTime; }
    public void setLockTime(String lockTime) { this.lockTime = lockTime; }
    public String getRemainTime() { return remainTime; }
    public void setRemainTime(String remainTime) { this.remainTime = remainTime; }
}
