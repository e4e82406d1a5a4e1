package com.talrario.billingsdk.domain;

/** Stand-in for the billing SDK's Charge: the game's charge configuration read from the Charge.xml asset. */
public class Charge {
    private String chid;
    private String cid;
    private String cpid;
    private String pkgid;
    private String smsCode;
    public String getChid() { return chid; }
    public void setChid(String chid) { this.chid = chid; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCpid() { return cpid; }
    public void setCpid(String cpid) { this.cpid = cpid; }
    public String getPkgid() { return pkgid; }
    public void setPkgid(String pkgid) { this.pkgid = pkgid; }
    public String getSmsCode() { return smsCode; }
    public void setSmsCode(String smsCode) { this.smsCode = smsCode; }
}
