package com.talrario.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.HomeSDKCallback;
import com.talrario.homesdk.PayResultInfo;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** The SDK started as a game starts it, and the main looper run until a screen gets somewhere, for 003's tests. */
public final class SdkTestSupport {
    /** A home or update server that is none here. */
    public static final String NO_SERVER = "http://127.0.0.1:9";

    private SdkTestSupport() {
    }

    /** Discovery hears on 127.0.0.1 and searches on broadcast; the home servers are homeUrl; no update server. */
    public static void localSettings(String broadcast, String homeUrl) {
        System.setProperty("gamesdk.discovery.group", "127.0.0.1");
        System.setProperty("gamesdk.discovery.broadcast", broadcast);
        for (String server : new String[]{"homesdk.portal.url", "homesdk.campaign.url", "homesdk.game.url"}) {
            System.setProperty(server, homeUrl);
        }
        System.setProperty("sdk.update.url", NO_SERVER);
    }

    /**
     * Starts the SDK in game as a game without phones starts it (control id -1), on this machine; the
     * game's callback hands each pay result to onPayResult and answers nothing else.
     */
    public static HomeSDK startSdk(Activity game, String homeUrl, Consumer<PayResultInfo> onPayResult) {
        localSettings("127.0.0.1", homeUrl);
        GameInfo info = new GameInfo();
        info.setGameCtrlId(-1);
        return HomeSDK.getInstance(info, (HomeSDKCallback) Proxy.newProxyInstance(
                SdkTestSupport.class.getClassLoader(), new Class<?>[]{HomeSDKCallback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onPayResult")) {
                        onPayResult.accept((PayResultInfo) args[0]);
                    }
                    return null;
                }), game);
    }

    /** Runs the main looper ms forward. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper ms forward (0: what is due now), then lets the other threads work 10 ms. */
    public static void idle(long ms) throws InterruptedException {
        if (ms == 0) {
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            idleFor(ms);
        }
        Thread.sleep(10);
    }

    /** idle(ms) until done, at most tries times. */
    public static void idleUntil(Callable<Boolean> done, int tries, long ms) throws Exception {
        for (int i = 0; i < tries && !done.call(); i++) {
            idle(ms);
        }
    }

    /**
     * The text after prefix in the last log line that holds it, waiting up to 200 idle(50) steps for
     * one, then idle(200). The stand-ins log there what a real service would send (verify codes,
     * picture-code tiles).
     */
    public static String logged(String prefix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            String found = null;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                int at = item.msg.indexOf(prefix);
                if (at >= 0) {
                    found = item.msg.substring(at + prefix.length());
                }
            }
            if (found != null) {
                idle(200);
                return found;
            }
            idle(50);
        }
        throw new AssertionError("nothing logged as " + prefix);
    }

    /** The first (or, if latest, the last) shown dialog that is showing and fits; null if none. */
    public static Dialog showing(Predicate<Dialog> fits, boolean latest) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = 0; i < shown.size(); i++) {
            Dialog d = shown.get(latest ? shown.size() - 1 - i : i);
            if (d.isShowing() && fits.test(d)) {
                return d;
            }
        }
        return null;
    }

    private static Dialog await(Predicate<Dialog> fits, boolean latest, int tries, String missing)
            throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            Dialog d = showing(fits, latest);
            if (d != null) {
                return d;
            }
            idle(50);
        }
        throw new AssertionError(missing);
    }

    /** The dialog of that type showing, waiting up to 300 looper steps of 50 ms. */
    public static <T extends Dialog> T await(Class<T> type) throws InterruptedException {
        return type.cast(await(type::isInstance, false, 300, "no " + type.getSimpleName() + " shown"));
    }

    /**
     * The number pad (a plain Dialog holding the key grid) showing, the last one shown if latest,
     * waiting up to tries looper steps of 50 ms.
     */
    public static Dialog pad(boolean latest, int tries) throws InterruptedException {
        return await(d -> d.getClass() == Dialog.class && d.findViewById(R.id.grid) != null, latest, tries,
                "no number pad showing");
    }

    /**
     * Types digits on pad with the remote's digit keys, running the looper 150 ms after each
     * key (and sleeping 10 ms after it if sleep).
     */
    public static void type(Dialog pad, String digits, boolean sleep) throws InterruptedException {
        for (char c : digits.toCharArray()) {
            pad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
            if (sleep) {
                idle(150);
            } else {
                idleFor(150);
            }
        }
    }
}
