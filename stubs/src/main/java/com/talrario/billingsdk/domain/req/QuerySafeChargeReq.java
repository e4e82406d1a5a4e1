package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's QuerySafeChargeReq: a request bean the pay code puts in a billing message. */
public class QuerySafeChargeReq {
    private String chId;
    private String cId;
    private String gameType;
    private String homeSdkVersion;
    private String uniqId;
    public String getChId() { return chId; }
    public void setChId(String chId) { this.chId = chId; }
    public String getcId() { return cId; }
    public void setcId(String cId) { this.cId = cId; }
    public String getGameType() { return gameType; }
    public void setGameType(String gameType) { this.gameType = gameType; }
    public String getHomeSdkVersion() { return homeSdkVersion; }
    public void setHomeSdkVersion(String homeSdkVersion) { this.homeSdkVersion = homeSdkVersion; }
    public String getUniqId() { return uniqId; }
    public void setUniqId(String uniqId) { this.uniqId = uniqId; }
}
