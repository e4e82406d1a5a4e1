package com.talrario.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import com.talrario.gamesdk.common.SettingsStore;
import com.talrario.gamesdk.game.HelpDetailDialog;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Shows the help dialog, then resets stored user, login, debug, phone and session settings
        // to null or false.
        new HelpDetailDialog(this, null).show();
        SettingsStore.saveUserInfo(this, null);
        SettingsStore.setLoginState(this, false);
        SettingsStore.setDebugMode(this, false);
        SettingsStore.savePhoneNumber(this, null);
        SettingsStore.saveSessionInfo(this, null);
    }
}
