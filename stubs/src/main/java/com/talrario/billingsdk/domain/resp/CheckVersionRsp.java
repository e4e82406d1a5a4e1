package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's CheckVersionRsp: a result bean the billing service hands back in its reply message. */
public class CheckVersionRsp {
    private String pkgName;
    private String updateURL;
    private String versionCode;
    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getUpdateURL() { return updateURL; }
    public void setUpdateURL(String updateURL) { this.updateURL = updateURL; }
    public String getVersionCode() { return versionCode; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
}
