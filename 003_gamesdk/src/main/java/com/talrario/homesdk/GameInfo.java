package com.talrario.homesdk;

/**
 * What the game tells the SDK about itself. The controller id picks how it is played: -1 none,
 * 0 gamepad, 5 and 6 mouse modes, others phone controllers. Phones receive these values with the
 * game info command.
 */
public class GameInfo {

    /** The pad keys whose labels the key-map dialog shows. */
    public enum GameKey {
        L1, L2, L3, L4, LB, RB, R1, R2, R3, A, B, X, Y
    }

    private String mGameName;
    private int mGamePort;
    private int mGameCtrlId;
    private int mGameMainCtrlId = -1;
    /** Raw resource of the controller plug-in APK that phones download; -1 = none. */
    private int mPlugResId = -1;
    private String mPlugId;
    private String mPlugVCode;
    private int mMinPlayers = 1;
    private int mMaxPlayers = 4;
    private int[] mSensorTypes;
    /** A controller silent this long (ms) counts as offline; heartbeats go at half of it. */
    private long mOfflineTime = 10000L;

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    public int getGamePort() {
        return mGamePort;
    }

    public void setGamePort(int gamePort) {
        mGamePort = gamePort;
    }

    public int getGameCtrlId() {
        return mGameCtrlId;
    }

    public void setGameCtrlId(int gameCtrlId) {
        mGameCtrlId = gameCtrlId;
    }

    public int getGameMainCtrlId() {
        return mGameMainCtrlId;
    }

    public void setGameMainCtrlId(int gameMainCtrlId) {
        mGameMainCtrlId = gameMainCtrlId;
    }

    public int getPlugResId() {
        return mPlugResId;
    }

    public void setPlugResId(int plugResId) {
        mPlugResId = plugResId;
    }

    public String getPlugId() {
        return mPlugId;
    }

    public void setPlugId(String plugId) {
        mPlugId = plugId;
    }

    public String getPlugVCode() {
        return mPlugVCode;
    }

    public void setPlugVCode(String plugVCode) {
        mPlugVCode = plugVCode;
    }

    public int getMinPlayers() {
        return mMinPlayers;
    }

    public void setMinPlayers(int minPlayers) {
        mMinPlayers = minPlayers;
    }

    public int getMaxPlayers() {
        return mMaxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        mMaxPlayers = maxPlayers;
    }

    public int[] getSensorTypes() {
        return mSensorTypes;
    }

    public void setSensorTypes(int[] sensorTypes) {
        mSensorTypes = sensorTypes;
    }

    public long getOfflineTime() {
        return mOfflineTime;
    }

    public void setOfflineTime(long offlineTime) {
        mOfflineTime = offlineTime;
    }
}
