package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's AuthRsp: a result bean the billing service hands back in its reply message. */
public class AuthRsp {
    private UserInfo userInfo;
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
