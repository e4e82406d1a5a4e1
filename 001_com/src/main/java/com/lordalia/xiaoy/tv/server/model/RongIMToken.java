package com.lordalia.xiaoy.tv.server.model;

/**
 * Reply of RongCloud's user/getToken.json: code 200, the user id and the token to connect with.
 */
public class RongIMToken {
    public int code;
    public String userId;
    public String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "[code]:" + code + " [userId]:" + userId + " [token]:" + token;
    }
}
