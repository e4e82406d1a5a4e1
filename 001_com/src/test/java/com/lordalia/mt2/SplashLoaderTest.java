package com.lordalia.mt2;

import static com.lordalia.xiaoy.tv.server.view.proxy.ProxyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.servers.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashLoaderTest {

    @Test
    public void secondStartShowsThePictureTheAdServerServed() throws Exception {
        AdServer ads = new AdServer(Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        System.setProperty(SplashLoader.SPLASH_INFO_URL, ads.url() + "wshouyou/placardAction_getPlacardDetail");
        try {
            Context context = RuntimeEnvironment.getApplication();
            SplashLoader loader = SplashLoader.getInstance(context, context.getCacheDir().getPath());
            View first = new View(context);
            assertFalse(loader.setImage(first, "7", "stvpay"));
            assertNull(first.getBackground());
            File picture = new File(context.getCacheDir(), "splash/" + com.lordalia.analysis.security.Base64Coder.encodeString(ads.url() + "splash/7.png"));
            waitFor(() -> picture.length() > 0 && PreferenceManager.getDefaultSharedPreferences(context).contains("SPLASH_IMG_URL"));

            View second = new View(context);
            assertTrue(loader.setImage(second, "7", "stvpay"));
            System.out.println("second start shows: " + second.getBackground() + " " + ((BitmapDrawable) second.getBackground()).getBitmap().getWidth() + " px wide");
            assertEquals(48, ((BitmapDrawable) second.getBackground()).getBitmap().getWidth());
        } finally {
            System.clearProperty(SplashLoader.SPLASH_INFO_URL);
            ads.stop();
        }
    }
}
