package com.jsmcc.sso;

import android.content.Context;

/**
 * Stand-in for the operator's on-device SSO service (com.jsmcc.sso), which is not available
 * here: the version check of its client component. The stand-in component is always present.
 */
public class VersionUpdate {
    public VersionUpdate(Context context) {
    }

    public boolean checkMidCpn() {
        return true;
    }
}
