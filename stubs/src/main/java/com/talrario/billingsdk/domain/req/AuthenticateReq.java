package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's AuthenticateReq: a request bean the pay code puts in a billing message. */
public class AuthenticateReq {
    private String accountName;
    private String accountType;
    private String password;
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
