package com.example.tvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.PaymentInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.Permission;

/**
 * The example game through the SDK: init reaches onGameStart, the plug-in resources the host sets
 * afterwards are swapped into the game's context and back, the key map shows the labels of the
 * asset KeyMapConfig.xml, pay results reach the game's screen from the SDK's other threads, exit
 * sends the report (46) and stops on the billing side's answer (174).
 * The SDK is started once per JVM, so one run walks the game from start to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameActivityTest {

    private static volatile Integer sExitStatus;

    @After
    public void allowExit() {
        System.setSecurityManager(null);
    }

    @Test
    public void gameStartsShowsKeyMapAndExits() throws Exception {
        // discovery stays on this machine; the home servers (campaign and joystick queries) and update server are none
        SdkTestSupport.localSettings("127.0.0.1", SdkTestSupport.NO_SERVER);
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        TextView status = (TextView) game.findViewById(R.id.example_status);
        System.out.println("example game: " + status.getText());
        SdkTestSupport.idleFor(3000);
        System.out.println("example game: " + status.getText());
        assertEquals(game.getString(R.string.example_started), status.getText().toString());

        // the host gives the SDK its plug-in's resources after the start (whose hooks had none to swap):
        // a hook puts them in the game's context, its restore puts the game's back
        Field homeSdk = ExampleGameActivity.class.getDeclaredField("mHomeSDK");
        homeSdk.setAccessible(true);
        Resources host = game.getResources();
        Resources plugin = new Resources(host.getAssets(), host.getDisplayMetrics(), host.getConfiguration());
        ((HomeSDK) homeSdk.get(game)).setRes(plugin, new ContextWrapper(game.getBaseContext()));
        PluginResourceHelper.hookContext(game);
        assertSame("the hook swaps in the plug-in's resources", plugin, game.getResources());
        PluginResourceHelper.restoreContext(game);
        assertSame("the restore puts the game's back", host, game.getResources());

        game.findViewById(R.id.example_key_map).performClick();
        Dialog keyMap = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.key_left1, R.id.key_left2, R.id.key_left3, R.id.key_left4, R.id.key_left_bottom,
                R.id.key_right1, R.id.key_right2, R.id.key_right3, R.id.key_right_bottom,
                R.id.key_a, R.id.key_b, R.id.key_x, R.id.key_y};
        StringBuilder labels = new StringBuilder();
        for (int key : keys) {
            labels.append(((TextView) keyMap.findViewById(key)).getText()).append(' ');
        }
        System.out.println(((TextView) keyMap.findViewById(R.id.help_title)).getText() + ": " + labels);
        assertEquals("向上 向下 向左 向右 菜单 跳跃 射击 冲刺 暂停 确定 返回 道具 地图 ", labels.toString());
        keyMap.findViewById(R.id.show_game).performClick();

        // a pay whose pay-type answer never comes: the countdown (shortened) ends it with result 3 on
        // the Timer thread, and the game shows it on its UI thread
        Field count = PayBillingManager.class.getDeclaredField("mCount");
        count.setAccessible(true);
        count.setInt(PayBillingManager.getInstance(), 1);
        TvHomeSDK.setIsPaying(true);
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        PayBillingManager.getInstance().initStartPay(info, game); // the main looper is not run
        for (int i = 0; i < 50 && TvHomeSDK.getIsPaying(); i++) {
            Thread.sleep(100);
        }
        count.setInt(PayBillingManager.getInstance(), 20);
        SdkTestSupport.idle(0);
        System.out.println("example game: " + status.getText());
        assertEquals(game.getString(R.string.example_pay_result, 3), status.getText().toString());
        // the next pay opens its screen; the player gives up on it (result 2)
        game.findViewById(R.id.example_pay).performClick();
        PayVCodeDialog pay = SdkTestSupport.await(PayVCodeDialog.class);
        pay.onBackPressed();
        pay.onBackPressed();
        SdkTestSupport.await(PayGiveUpDialog.class).findViewById(R.id.btn_confirm).performClick();
        SdkTestSupport.idle(0);
        System.out.println("example game: " + status.getText());
        assertEquals(game.getString(R.string.example_pay_result, 2), status.getText().toString());

        // System.exit(0) is kept; the test's security manager records it and keeps the JVM alive
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                sExitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
        game.findViewById(R.id.example_exit).performClick();
        for (int i = 0; i < 500 && sExitStatus == null; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException stopped) {
                // the exit call, thrown through the billing answer's handler
            }
            Thread.sleep(10);
        }
        assertEquals("E0005", TvHomeSDK.getReportInfo().getEventId());
        assertTrue("the SDK stopped", sExitStatus != null);
        assertEquals(0, sExitStatus.intValue());
    }
}
