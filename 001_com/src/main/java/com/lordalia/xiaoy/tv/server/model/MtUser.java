/*
 * A user record whose identity is userID alone. equals and hashCode use only that field, so two
 * records that differ in level, gold or server still match in sets and maps.
 */
package com.lordalia.xiaoy.tv.server.model;

public class MtUser extends User {
    public String userID;
    public String userName;
    public Integer level;
    public Integer gold;
    public Integer stone;
    public String serverName;
    public int serverid;
    public int userhead;
    public int userheadnormal;
    public long createTime;
    public Integer phyForce;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MtUser mtUser = (MtUser) o;

        // A null userID on this object throws NullPointerException. A null userID on the other
        // object only yields false.
        return userID.equals(mtUser.userID);
    }

    @Override
    public int hashCode() {
        return userID.hashCode();
    }

    @Override
    public String toString() {
        return "[userID]:" + userID + " [userName]:" + userName + " [level]:" + level + " [gold]:" + gold +
                " [stone]:" + stone + " [createTime]:" + createTime + " [phyForce]:" + phyForce;
    }
}
