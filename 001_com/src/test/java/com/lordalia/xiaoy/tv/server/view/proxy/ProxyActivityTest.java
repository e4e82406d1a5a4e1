package com.lordalia.xiaoy.tv.server.view.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.lordalia.xiaoy.tv.server.model.ObtainTokenService;
import com.lordalia.xiaoy.tv.server.utils.SecurityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.servers.RongTokenServer;

/** A game Activity drives ProxyActivity; a stand-in phone talks to its input server on port 8980. */
@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    /** The game's Activity: keeps the key events it gets. */
    public static class GameActivity extends Activity {
        final List<String> keys = new ArrayList<>();

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            keys.add(event.getKeyCode() + (event.getAction() == KeyEvent.ACTION_DOWN ? " down" : " up"));
            return true;
        }
    }

    // the phone held upright (a touch pad), finger down at (100, 500), moved 200 px right, lifted
    private static final String DOWN = "{\"action\":1,\"screenWidth\":720,\"screenHeight\":1280,\"x\":100,\"y\":500,\"downX\":100,\"downY\":500}";
    private static final String MOVE = "{\"action\":2,\"screenWidth\":720,\"screenHeight\":1280,\"x\":300,\"y\":510,\"downX\":100,\"downY\":500}";
    private static final String UP = "{\"action\":3,\"screenWidth\":720,\"screenHeight\":1280,\"x\":300,\"y\":510,\"downX\":100,\"downY\":500}";

    private static final String RIGHT_PRESSED = "[" + KeyEvent.KEYCODE_DPAD_RIGHT + " down, " + KeyEvent.KEYCODE_DPAD_RIGHT + " up]";

    private GameActivity game;
    private ProxyActivity proxy;
    private Socket phone;

    @Before
    public void startGame() {
        game = Robolectric.setupActivity(GameActivity.class);
        proxy = new ProxyActivity(game);
        proxy.onCreate();
        proxy.onResume();
    }

    @After
    public void stopGame() throws IOException {
        if (phone != null) phone.close();
        proxy.onDestroy();
    }

    @Test
    public void phoneSlideReachesGameAsKeysAndClosedSessionRemovesDevice() throws Exception {
        connectPhone();
        send(DOWN + "\n" + MOVE + "\n" + UP + "\n");
        waitFor(() -> game.keys.size() >= 2);
        System.out.println("game got: " + game.keys);
        assertEquals(RIGHT_PRESSED, game.keys.toString());

        phone.close();
        waitFor(() -> "已与遥控器端断开连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((com.lordalia.xiaoy.tv.server.inputmannger.KeyHandler) field("handler")).getClientCount());
    }

    @Test
    public void malformedLineIsDroppedAndServerGoesOn() throws Exception {
        connectPhone();
        send("{\"action\":1, oops\nnot json at all\n" + DOWN + "\n" + MOVE + "\n" + UP + "\n");
        waitFor(() -> game.keys.size() >= 2);
        assertEquals(RIGHT_PRESSED, game.keys.toString());
    }

    @Test
    public void voiceLineAsksToReplayAClipAndAnUnknownClipIsReported() throws Exception {
        connectPhone();
        send("{\"videoUrl\":\"/voice/1.amr\",\"duration\":3}\n");
        waitFor(() -> ShadowToast.showedToast("播放语音失败"));
        assertEquals(0, game.keys.size());
    }

    @Test
    public void loggedInPlayerGetsVoiceTokenAndJoinsChatRoomWhenPhoneConnects() throws Exception {
        RongTokenServer tokens = new RongTokenServer(SecurityUtils.app_key, SecurityUtils.secret);
        System.setProperty(ObtainTokenService.Factory.API_URL, tokens.url());
        try {
            String user = "{\"userID\":\"42\",\"userName\":\"Ann\",\"serverid\":3,\"serverName\":\"S3\"}";
            proxy.onGetUserInfo(user);
            connectPhone();
            BufferedReader in = new BufferedReader(new InputStreamReader(phone.getInputStream(), StandardCharsets.UTF_8));
            assertEquals(user, in.readLine());
            waitFor(() -> ShadowToast.showedToast("加入聊天室成功"));
        } finally {
            proxy.disconnect();
            System.clearProperty(ObtainTokenService.Factory.API_URL);
            tokens.stop();
        }
    }

    @Test
    public void voiceLinkLostBeforeAnyChatWindowIsOnlyReported() throws Exception {
        connectPhone();
        proxy.updateRongStatus(2);
        assertEquals("链接断开", ShadowToast.getTextOfLatestToast());
    }

    private void connectPhone() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (phone == null) {
            try {
                phone = new Socket("127.0.0.1", 8980);
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(20);
            }
        }
    }

    private void send(String lines) throws IOException {
        OutputStream out = phone.getOutputStream();
        out.write(lines.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private Object field(String name) throws Exception {
        java.lang.reflect.Field f = ProxyActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(proxy);
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
