/*
 * A User subtype that bundles server info, user info, login terminal, language ID and version.
 */
package com.lordalia.xiaoy.tv.server.model;

public class CangYiUser extends User {
    public CangYiServerInfo ServerInfo;
    public CangYiUserInfo UserInfo;
    public int login_terminal;
    public int lang_id;
    public String version;
}
