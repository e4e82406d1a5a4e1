package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ResetPwdReq: a request bean the pay code puts in a billing message. */
public class ResetPwdReq {
    private String idID;
    private String newPassword;
    private String smsVcode;
    public String getIdID() { return idID; }
    public void setIdID(String idID) { this.idID = idID; }
    public String getNewPassword() { return newPassword; }
    public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
    public String getSmsVcode() { return smsVcode; }
    public void setSmsVcode(String smsVcode) { this.smsVcode = smsVcode; }
}
