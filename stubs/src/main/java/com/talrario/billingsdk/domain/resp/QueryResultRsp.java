package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's QueryResultRsp: a result bean the billing service hands back in its reply message. */
public class QueryResultRsp {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
