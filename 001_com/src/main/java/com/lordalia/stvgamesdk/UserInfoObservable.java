package com.lordalia.stvgamesdk;

import com.lordalia.xiaoy.tv.server.utils.LOG;

import java.util.Observable;

/**
 * Holds the latest user info JSON string and broadcasts it through java.util.Observable. Only
 * String data replaces the value and notifies observers.
 */
public class UserInfoObservable extends Observable {

    private String userInfoJson;

    public UserInfoObservable(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    /**
     * Skips setChanged, so Observable delivers nothing unless the flag was already set.
     */
    @Deprecated
    public void notifyObservers() {
        super.notifyObservers(userInfoJson);
    }

    public void notifyObservers(Object data) {
        // Anything but a String is logged and dropped, keeping the previous JSON.
        if (data instanceof String) {
            userInfoJson = (String) data;
            setChanged();
            super.notifyObservers(userInfoJson);
        } else {
            LOG.hzw("用户信息必须为string类型");
        }
    }
}
