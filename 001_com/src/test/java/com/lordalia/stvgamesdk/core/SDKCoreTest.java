package com.lordalia.stvgamesdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lordalia.stvgamesdk.utils.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class SDKCoreTest {
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    @Test
    public void tamperedDexIsExtractedAgainFromTheAssetAndTheMissingPluginIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File sdk = new File(activity.getFilesDir(), "sdk");
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            startAndWaitForReport(activity);
            Properties cfg = new Properties();
            cfg.load(new FileInputStream(new File(sdk, "config.properties")));
            File dex = new File(sdk, "dex");
            assertEquals(cfg.getProperty("dex_md5"), Security.md5(dex));

            FileOutputStream out = new FileOutputStream(dex);
            out.write("tampered".getBytes());
            out.close();
            assertTrue(new File(sdk, "plugin.dat").delete());
            startAndWaitForReport(activity);
            assertEquals(cfg.getProperty("dex_md5"), Security.md5(dex));
        } finally {
            System.setErr(stderr);
        }
        System.out.print(err);
    }

    private void startAndWaitForReport(Activity activity) throws InterruptedException {
        // the error path: launchSDK prints that Launcher is not found
        int before = err.toString().split("SDKCore.launchSDK").length;
        SDKCore.main(activity);
        for (int i = 0; i < 500 && err.toString().split("SDKCore.launchSDK").length == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(err.toString(), err.toString().contains("ClassNotFoundException: com.lordalia.stvgamesdk.plugin.Launcher"));
    }
}
