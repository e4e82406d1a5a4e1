package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's QueryResultReq: a request bean the pay code puts in a billing message. */
public class QueryResultReq {
    private String chargeId;
    private String cpparm;
    private String SDkSessionID;
    public String getChargeId() { return chargeId; }
    public void setChargeId(String chargeId) { this.chargeId = chargeId; }
    public String getCpparm() { return cpparm; }
    public void setCpparm(String cpparm) { this.cpparm = cpparm; }
    public String getSDkSessionID() { return SDkSessionID; }
    public void setSDkSessionID(String SDkSessionID) { this.SDkSessionID = SDkSessionID; }
}
