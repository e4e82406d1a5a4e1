package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetVCodeReq: a request bean the pay code puts in a billing message. */
public class GetVCodeReq {
    private String chargeid;
    private String chid;
    private String cid;
    private String cpId;
    private String ms;
    public String getChargeid() { return chargeid; }
    public void setChargeid(String chargeid) { this.chargeid = chargeid; }
    public String getChid() { return chid; }
    public void setChid(String chid) { this.chid = chid; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCpId() { return cpId; }
    public void setCpId(String cpId) { this.cpId = cpId; }
    public String getMs() { return ms; }
    public void setMs(String ms) { this.ms = ms; }
}
