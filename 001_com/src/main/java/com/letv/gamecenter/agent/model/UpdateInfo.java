package com.letv.gamecenter.agent.model;

/**
 * Latest game-centre package (JSON, read with Gson).
 */
public class UpdateInfo {
    public String version;
    public String url;
}
