package com.letv.gamecenter.agent.model;

/**
 * The login result the game centre returns (JSON, read with Gson).
 */
public class TokenVerifyModel {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
