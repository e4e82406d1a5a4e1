package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's SRule: a result bean the billing service hands back in its reply message. */
public class SRule {
    private String chpId;
    private String cPolicy;
    public String getChpId() { return chpId; }
    public void setChpId(String chpId) { this.chpId = chpId; }
    public String getcPolicy() { return cPolicy; }
    public void setcPolicy(String cPolicy) { this.cPolicy = cPolicy; }
}
