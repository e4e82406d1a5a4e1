// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// a signed-in member.
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
    public String username;
}
