package com.talrario.billingsdk.domain.resp;

import java.util.List;

/** Stand-in for the billing SDK's RSP: a result bean the billing service hands back in its reply message. */
public class RSP {
    private String hRet;
    private List<SRule> sRules;
    public String gethRet() { return hRet; }
    public void sethRet(String hRet) { this.hRet = hRet; }
    public List<SRule> getsRules() { return sRules; }
    public void setsRules(List<SRule> sRules) { this.sRules = sRules; }
}
