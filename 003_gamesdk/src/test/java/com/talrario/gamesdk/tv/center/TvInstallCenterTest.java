package com.talrario.gamesdk.tv.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.billingsdk.domain.resp.CheckVersionRsp;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.update.UpdateTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubs.sdkupdate.UpdateServer;

/** The billing version reply (188) and the companion-app install it leads to. */
@RunWith(RobolectricTestRunner.class)
public class TvInstallCenterTest {
    private static final byte[] APK = "PK plugin bytes".getBytes();
    private UpdateServer server;
    private Activity activity;
    private TvInstallCenter center;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(DownloadsHost.class, "downloads");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        center = TvInstallCenter.getInstance(activity);
    }

    @After
    public void tearDown() {
        TvInstallCenter.release(activity);
        server.stop();
    }

    @Test
    public void onlyANewerSdkVersionIsDownloadedAndAsksForARestart() throws Exception {
        center.parentMessage(versionReply("com.talrario.gamesdk", TvHomeSDK.getHomeSdkVersion(), null));
        assertEquals(0, shadowOf(downloads()).getRequestCount());
        assertNull(ShadowDialog.getLatestDialog());

        String url = server.publish("99", APK);
        center.parentMessage(versionReply("com.talrario.gamesdk", "99", url));
        long id = activity.getSharedPreferences("sdk_update_data", 0).getLong("download_id", -1);
        assertEquals(url, shadowOf(shadowOf(downloads()).getRequest(id)).getUri().toString());
        completeDownload(id);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof UpdateTipDialog && tip.isShowing());
        System.out.println("update tip: " + text(tip, R.id.tv_content));
        String plugin = activity.getSharedPreferences("sdk_update_data", 0).getString("current_plugin_path", null);
        assertArrayEquals(APK, Files.readAllBytes(new File(plugin).toPath()));
    }

    @Test
    public void installPromptDownloadsTheCompanionAppInstallsItAndOffersToConnect() throws Exception {
        center.parentMessage(versionReply("com.talrario.gamesdk.phone", "3", server.publish("3", APK)));
        center.promptConnectOrInstall(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getText(R.string.install_or_not), text(prompt, R.id.tv_msg));
        prompt.findViewById(R.id.btn_ok).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);

        completeDownload(activity.getSharedPreferences("game_center_manager_data", 0).getLong("download_id", -1));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));

        PackageInfo app = new PackageInfo();
        app.packageName = "com.talrario.gamesdk.phone";
        shadowOf(activity.getPackageManager()).installPackage(app);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getText(R.string.conn_or_not), text(ShadowDialog.getLatestDialog(), R.id.tv_msg));
    }

    @Test
    public void cancellingTheDownloadStopsTheInstaller() throws Exception {
        center.parentMessage(versionReply("com.talrario.gamesdk.phone", "3", server.publish("3", APK)));
        center.promptConnectOrInstall(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.findViewById(R.id.btn_download_cancel).performClick();
        assertFalse(progress.isShowing());
        // the completion receiver acts only on the download id kept here
        assertFalse(GameDownloader.getInstance().prefs.contains("download_id"));
    }

    @Test
    public void aDownloadThatCannotStartClosesTheProgressAndSaysSo() {
        // the download service takes only HTTP addresses
        center.parentMessage(versionReply("com.talrario.gamesdk.phone", "3", "ftp://127.0.0.1/companion.apk"));
        center.promptConnectOrInstall(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(activity.getString(R.string.dialog_download_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingTheInstallAsksToExitWhereBackReturnsAndExitStopsTheGame() {
        center.promptConnectOrInstall(true);
        Dialog install = ShadowDialog.getLatestDialog();
        install.findViewById(R.id.btn_cancel).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(activity.getText(R.string.exit_game), text(exit, R.id.tv_exit_msg));
        exit.findViewById(R.id.btn_exit_cancel).performClick();
        assertTrue(install.isShowing() && !exit.isShowing());
        assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());

        install.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_ok).performClick();
        assertEquals("cm.game.sdk.kill.action", shadowOf(activity).getBroadcastIntents().get(0).getAction());
    }

    /** The billing SDK's answer (188) to a CheckVersionReq: a download address only for a newer version. */
    private static Message versionReply(String pkgName, String versionCode, String updateURL) {
        CheckVersionRsp rsp = new CheckVersionRsp();
        rsp.setPkgName(pkgName);
        rsp.setVersionCode(versionCode);
        rsp.setUpdateURL(updateURL);
        return Message.obtain(null, 188, rsp);
    }

    private DownloadManager downloads() {
        return (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
    }

    private static CharSequence text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /** Plays the download service: fetches the request's file, stores it and reports it complete. */
    private void completeDownload(long id) throws Exception {
        DownloadManager.Request request = shadowOf(downloads()).getRequest(id);
        File file = new File(activity.getCacheDir(), "download" + id);
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        DownloadsHost.path = file.getPath();
        request.setDestinationUri(Uri.parse("content://downloads/my_downloads/" + id));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The download provider's file-path column for the finished download. */
    public static class DownloadsHost extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
