// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// a signed-in account.
package com.qmzs.sdk.info;

public class UserInfo {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }
}
