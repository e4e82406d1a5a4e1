package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's GetPasswdPayInfoRsp: a result bean the billing service hands back in its reply message. */
public class GetPasswdPayInfoRsp {
    private int passwordPay;
    public int getPasswordPay() { return passwordPay; }
    public void setPasswordPay(int passwordPay) { this.passwordPay = passwordPay; }
}
