package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's CheckVersionReq: a request bean the pay code puts in a billing message. */
public class CheckVersionReq {
    private String pkgName;
    private String versionCode;
    private String versionType;
    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getVersionCode() { return versionCode; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
    public String getVersionType() { return versionType; }
    public void setVersionType(String versionType) { this.versionType = versionType; }
}
