/*
 * On creation, shows a HelpDetailDialog with a null second argument, then resets stored user
 * state: sdcard user data, login flag, debug mode, phone number and session info. The resets run
 * right away, since show() does not block.
 */
package com.talrario.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import com.talrario.gamesdk.game.HelpDetailDialog;
import com.talrario.gamesdk.common.UserDataStore;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new HelpDetailDialog(this, null).show();
        UserDataStore.clearSdcardUserData();
        UserDataStore.setLogin(this, false);
        UserDataStore.setDebugMode(this, false);
        UserDataStore.savePhoneNumber(this, null);
        UserDataStore.saveSessionInfo(this, null);
    }
}
