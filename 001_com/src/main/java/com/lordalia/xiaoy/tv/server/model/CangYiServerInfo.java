/*
 * Plain holder for one server's ID, port, name and IP address.
 */
package com.lordalia.xiaoy.tv.server.model;

public class CangYiServerInfo {
    public int serverID;
    public int serverPort;
    public String serverName;
    public String serverIP;
}
