package com.talrario.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.UserDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import stubs.center.CenterSettingsProvider;

/** The launcher screen shows the help's first page and clears what a user left stored. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsHelpAndClearsTheStoredUser() {
        Robolectric.setupContentProvider(CenterSettingsProvider.class, CenterSettingsProvider.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setIdID("U1");
        user.setCreateTime("2024-01-01 00:00:00");
        user.setUpdateTime("2024-01-01 00:00:00");
        user.setExt(new ArrayList<Item>(Collections.singletonList(new Item("phone", "13800000000"))));
        UserDataStore.saveUserInfoToSdcard(user);
        UserDataStore.setLogin(context, true);
        UserDataStore.setDebugMode(context, true);
        UserDataStore.savePhoneNumber(context, "13800000000");
        UserDataStore.saveSessionInfo(context, "session-1");
        assertNotNull(UserDataStore.readUserInfoFromSdcard());
        assertTrue(UserDataStore.isLogin(context));

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog help = ShadowDialog.getLatestDialog();
        TextView page = (TextView) ((ViewFlipper) help.findViewById(R.id.flipper)).getCurrentView();
        System.out.println("help: " + page.getText());
        assertEquals(context.getString(R.string.game_help_page1), page.getText().toString());

        assertNull(UserDataStore.readUserInfoFromSdcard());
        assertFalse(UserDataStore.isLogin(context));
        assertEquals("", UserDataStore.getPhoneNumber(context));
        SharedPreferences settings = context.getSharedPreferences("com.talrario.gamesdk.settings", 0);
        assertFalse(settings.getBoolean("debugMode", true));
        assertFalse(settings.contains("sessionInfo"));
    }
}
