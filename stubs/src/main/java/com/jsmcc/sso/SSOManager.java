package com.jsmcc.sso;

import android.os.RemoteException;

/**
 * Stand-in for the operator's on-device SSO service (com.jsmcc.sso): the bound service that hands
 * out login tickets. No user is signed in on this device, so it answers no ticket unless a test
 * sets one.
 */
public class SSOManager {
    private static String ticket;

    /** For tests: the ticket the signed-in user would get. */
    public static void setTicket(String value) {
        ticket = value;
    }

    public String accessTicket(String appId) throws RemoteException {
        return ticket;
    }
}
