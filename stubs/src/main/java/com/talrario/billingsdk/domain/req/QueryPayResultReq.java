package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's QueryPayResultReq: a request bean the pay code puts in a billing message. */
public class QueryPayResultReq {
    private String orderid;
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
}
