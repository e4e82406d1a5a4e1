/*
 * Process-wide holder of the current login: user info, phone number, logged-in flag and user id.
 * CampaignLauncher sets these fields and reads them, and the login callbacks read them too.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import com.talrario.billingsdk.domain.resp.UserInfo;

public final class UserSession {
    private static UserSession instance = null;
    private UserInfo userInfo;
    private String phoneNumber;
    private boolean loggedIn;
    private String userId;

    /**
     * Created lazily on the first call and synchronized, so concurrent first calls share one
     * instance. Its fields stay null or false until they are set.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null)
            instance = new UserSession();
        return instance;
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
}
