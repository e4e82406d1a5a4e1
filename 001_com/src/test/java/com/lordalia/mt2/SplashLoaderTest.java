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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.servers.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashLoaderTest {

    @Before
    public void freshLoader() throws Exception {
        java.lang.reflect.Field instance = SplashLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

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

    @Test
    public void aFailedOrCutPictureDownloadIsFetchedAgainAtTheNextStart() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
        int[] mode = {0}; // 0: the connection drops, 1: it drops mid-picture, 2: the picture is served
        boolean[] served = {false};
        AdServer ads = new AdServer(png) {
            @Override
            protected void handle(HttpExchange exchange, String body) throws IOException {
                if (exchange.getRequestURI().getPath().startsWith("/splash/") && mode[0] < 2) {
                    if (mode[0] == 1) {
                        exchange.sendResponseHeaders(200, png.length);
                        exchange.getResponseBody().write(png, 0, 10);
                        exchange.getResponseBody().flush();
                    }
                    served[0] = true;
                    return;
                }
                super.handle(exchange, body);
            }
        };
        System.setProperty(SplashLoader.SPLASH_INFO_URL, ads.url() + "wshouyou/placardAction_getPlacardDetail");
        try {
            Context context = RuntimeEnvironment.getApplication();
            SplashLoader loader = SplashLoader.getInstance(context, context.getCacheDir().getPath());
            File picture = new File(context.getCacheDir(), "splash/" + com.lordalia.analysis.security.Base64Coder.encodeString(ads.url() + "splash/8.png"));
            for (; mode[0] < 2; mode[0]++) {
                served[0] = false;
                assertFalse(loader.setImage(new View(context), "8", "stvpay"));
                waitFor(() -> served[0]);
                waitFor(() -> !picture.exists());
            }
            assertFalse(loader.setImage(new View(context), "8", "stvpay"));
            waitFor(() -> picture.length() == png.length);
            View next = new View(context);
            assertTrue(loader.setImage(next, "8", "stvpay"));
            assertEquals(48, ((BitmapDrawable) next.getBackground()).getBitmap().getWidth());
        } finally {
            System.clearProperty(SplashLoader.SPLASH_INFO_URL);
            ads.stop();
        }
    }
}
