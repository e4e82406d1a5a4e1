package com.talrario.gamesdk.tv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.HomeSDKCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.phone.StandInPhone;

/**
 * A game played with phones: the stand-in phone (127.0.0.2) answers the SDK's search, is listed on
 * the players screen, joins as master (and stays master when a handover names no listed phone), and
 * once play starts its key reaches the game's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneControllerTest {

    @Test
    public void phoneIsFoundListedJoinsAndItsKeyReachesTheGame() throws Exception {
        // the SDK hears itself on 127.0.0.1 and searches the phone on 127.0.0.2; no home or update server here
        SdkTestSupport.localSettings("127.0.0.2", SdkTestSupport.NO_SERVER);
        StandInPhone phone = new StandInPhone("127.0.0.2", "Phone-A", "u-ph1");
        BlockingQueue<Object[]> calls = new LinkedBlockingQueue<Object[]>();
        HomeSDKCallback game = (HomeSDKCallback) Proxy.newProxyInstance(HomeSDKCallback.class.getClassLoader(),
                new Class<?>[]{HomeSDKCallback.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "game";
                    }
                    calls.add(new Object[]{method.getName(), args});
                    return null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameInfo gameInfo = new GameInfo();
        gameInfo.setGameCtrlId(1);
        try {
            HomeSDK.getInstance(gameInfo, game, activity);
            SdkTestSupport.idleFor(3000);
            UserMainDialog players = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof UserMainDialog) {
                    players = (UserMainDialog) dialog;
                }
            }
            assertNotNull("the players screen is shown", players);

            assertNotNull("the TV found the phone and asks it to connect", phone.await(1, 1, 5000));
            phone.askToJoin();
            assertEquals(Boolean.TRUE, phone.await(1, 3, 5000).args[0]);
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) players.findViewById(R.id.list_view);
            View row = list.getAdapter().getView(0, null, list);
            String name = ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString();
            String number = ((TextView) row.findViewById(R.id.tv_device_number)).getText().toString();
            System.out.println("players screen: " + ((TextView) players.findViewById(R.id.txt_wifi_address)).getText()
                    + " | " + ((TextView) players.findViewById(R.id.tv_connect_number_info)).getText()
                    + " | " + name + " " + number
                    + (row.findViewById(R.id.iv_main_control).getVisibility() == View.VISIBLE ? " master" : "")
                    + (row.findViewById(R.id.iv_join).getVisibility() == View.VISIBLE ? " joined" : ""));
            assertEquals("StandIn 138****0000", name + " " + number);
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_join).getVisibility());

            // a master handover (31) to a uuid no listed phone has leaves the joined phone master
            UserManager users = ServiceLocator.getUserManager();
            Controller master = users.getMaster();
            assertEquals("127.0.0.2", master.getIP());
            users.handle("127.0.0.2", 1, 31, new Object[]{"u-left"});
            assertSame("the game keeps its master", master, users.getMaster());

            players.findViewById(R.id.btn_start_play).performClick();
            assertEquals(1, ((List<?>) awaitCall(calls, "onDisComplete")[0]).size());
            phone.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
            Object[] key = awaitCall(calls, "onCtrlKeyEvent");
            assertEquals("127.0.0.2", ((Controller) key[0]).getIP());
            assertEquals(KeyEvent.KEYCODE_DPAD_UP, ((KeyEvent) key[1]).getKeyCode());
        } finally {
            phone.close();
        }
    }

    /** The arguments of the game's next call of that name, letting the main looper run meanwhile. */
    private static Object[] awaitCall(BlockingQueue<Object[]> calls, String name) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] call = calls.poll(10, TimeUnit.MILLISECONDS);
            if (call != null && name.equals(call[0])) {
                return (Object[]) call[1];
            }
        }
        throw new AssertionError("the game never heard " + name);
    }
}
