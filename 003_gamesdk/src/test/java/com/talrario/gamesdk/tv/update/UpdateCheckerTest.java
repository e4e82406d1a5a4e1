package com.talrario.gamesdk.tv.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.sdkupdate.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Test
    public void noUpdateAtTheServerShowsNothing() throws Exception {
        UpdateServer server = new UpdateServer();
        System.setProperty("sdk.update.url", server.url());
        try {
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UpdateChecker.getInstance(activity).checkUpdate();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("17004", server.checks().get(0).get("versionCode"));
            assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount());
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(activity.getSharedPreferences("sdk_update_data", 0).getString("latest_version", null));
        } finally {
            server.stop();
            System.clearProperty("sdk.update.url");
        }
    }
}
