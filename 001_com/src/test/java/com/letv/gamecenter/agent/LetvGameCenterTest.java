package com.letv.gamecenter.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.letv.gamecenter.agent.model.RankingList;
import com.letv.gamecenter.agent.model.TokenVerifyModel;
import com.letv.gamecenter.agent.network.RequestFactory;

import local.tvsdk.stubs.LetvGameCenterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LetvGameCenterTest {
    private LetvGameCenterServer server;
    private Activity activity;
    private final LetvGameCenter gameCenter = LetvGameCenter.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new LetvGameCenterServer(64 * 1024);
        System.setProperty(RequestFactory.SERVER_SETTING, server.address());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gameCenter.init(activity.getApplication(), "app-key");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginResultWithATokenReachesTheGame() {
        PackageInfo app = new PackageInfo();
        app.packageName = "test.gamecenter";
        app.versionCode = 1022;
        shadowOf(activity.getPackageManager()).installPackage(app);
        ResolveInfo login = new ResolveInfo();
        login.activityInfo = new ActivityInfo();
        login.activityInfo.packageName = app.packageName;
        login.activityInfo.name = "Login";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("com.letv.gamecenter.login"), login);

        final TokenVerifyModel[] result = new TokenVerifyModel[1];
        assertTrue(gameCenter.login(activity, new OnLoginCallBack() {
            @Override
            public void onLoginSuccess(TokenVerifyModel model) {
                result[0] = model;
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                fail(code + " " + msg);
            }
        }));
        assertEquals("com.letv.gamecenter.login", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        gameCenter.onActivityResult(199111, 10, new Intent().putExtra("INTENT_EXTRA_KEY_RESULT_STRING",
                "{\"entity\":{\"access_token\":\"token-1\"}}"));
        assertEquals("token-1", result[0].getAccess_token());
        assertEquals("token-1", gameCenter.getToken());
    }

    @Test
    public void loginWithoutAGameCentreOf1022FailsWith19() {
        System.setProperty(RequestFactory.SERVER_SETTING, "");
        final int[] code = new int[1];
        gameCenter.login(activity, new OnLoginCallBack() {
            @Override
            public void onLoginSuccess(TokenVerifyModel model) {
                fail();
            }

            @Override
            public void onLoginFailed(int failCode, String msg) {
                code[0] = failCode;
            }
        });
        assertEquals(19, code[0]);
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void tokenRefusedByTheServerLogsOut() throws Exception {
        gameCenter.setToken("");
        final int[] code = {-1};
        assertTrue(gameCenter.getRankingListWithI("weekly", 10, new OnRankingListInfoCallBack() {
            @Override
            public void onSuccess(RankingList rankingList) {
                fail();
            }

            @Override
            public void onFailed(int failCode, String msg) {
                code[0] = failCode;
            }
        }));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return code[0] != -1;
            }
        });
        assertEquals(0, code[0]);
        assertEquals(false, gameCenter.isLogin());
        assertEquals(false, gameCenter.getRankingList("weekly", 1, 10, null));
    }

    @Test
    public void uploadedScoreIsListedBack() throws Exception {
        gameCenter.setToken("token-2");
        final RankingList[] uploaded = new RankingList[1];
        assertTrue(gameCenter.uploadRankScore("weekly", null, "120", 3, 480, new Ranking(uploaded)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return uploaded[0] != null;
            }
        });
        final RankingList[] listed = new RankingList[1];
        assertTrue(gameCenter.getRankingList("weekly", 1, 10, new Ranking(listed)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return listed[0] != null;
            }
        });
        assertEquals(1, listed[0].list.size());
        assertEquals(480, listed[0].list.get(0).sumScore);
        assertEquals("120", listed[0].list.get(0).currentValue);
        assertEquals(1, listed[0].list.get(0).ranking);
    }

    @Test
    public void downloadWritesTheServersFileAndTheDialogReaches100() throws Exception {
        gameCenter.downLoadGameCenter(activity);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return gameCenter.dialog != null;
            }
        });
        DownloadProgressDialog dialog = gameCenter.dialog;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return gameCenter.dialog == null;
            }
        });
        assertEquals(100, dialog.progressBar.getProgress());
        // no storage is mounted here, so the agent saves into the cache dir
        File apk = new File(activity.getCacheDir(), "updata/letv_gamecenter" + LetvGameCenterServer.PACKAGE_VERSION + ".apk");
        assertArrayEquals(server.gameCenterPackage(), Files.readAllBytes(apk.toPath()));
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // one main-looper task at a time, so that a short-lived state is seen
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !done.call(); i++) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(done.call());
    }

    private static class Ranking implements OnRankingListInfoCallBack {
        private final RankingList[] result;

        Ranking(RankingList[] result) {
            this.result = result;
        }

        @Override
        public void onSuccess(RankingList rankingList) {
            result[0] = rankingList;
        }

        @Override
        public void onFailed(int code, String msg) {
            fail(code + " " + msg);
        }
    }
}
