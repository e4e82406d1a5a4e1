// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// the game's settings handed to init.
package com.qmzs.sdk.info;

public class GameParam {
    boolean orientation, allowSwitchAccount, allowLoginOut;

    public void setOrientation(boolean orientation) { this.orientation = orientation; }
    public void setAllowSwitchAccount(boolean allowSwitchAccount) { this.allowSwitchAccount = allowSwitchAccount; }
    public void setAllowLoginOut(boolean allowLoginOut) { this.allowLoginOut = allowLoginOut; }
}
