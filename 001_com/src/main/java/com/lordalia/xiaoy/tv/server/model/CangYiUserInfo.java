/*
 * Plain account record: identity fields from several login sources, the highest hero level, and
 * three balances kept as long values.
 */
package com.lordalia.xiaoy.tv.server.model;

public class CangYiUserInfo {
    public String userID;
    public String userName;
    public String social_id;
    public String social_platform;

    public String gamecenter_id;
    public String ios_device_uid;
    public String unique_id;

    public int maxHeroLevel;

    public long gold;                               //金币
    public long crystal;                            //钻石
    public long money;                              //RMB
}
