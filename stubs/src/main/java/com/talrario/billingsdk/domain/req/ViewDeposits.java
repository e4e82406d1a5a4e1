package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's ViewDeposits: the XML wrapper of a deposits query sent to the home server. */
public class ViewDeposits {
    private ViewDepositsReq viewDepositsReq;
    public ViewDepositsReq getViewDepositsReq() { return viewDepositsReq; }
    public void setViewDepositsReq(ViewDepositsReq viewDepositsReq) { this.viewDepositsReq = viewDepositsReq; }
}
