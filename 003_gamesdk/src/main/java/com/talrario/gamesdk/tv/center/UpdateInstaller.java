/*
 * Drives the update and install flow for the companion phone package, and also starts downloads of
 * a new SDK resource file. checkNewVersion sends a version request through PayBillingManager, and
 * parentMessage stores the returned URL or starts an SdkUpdater download. promptConnectOrInstall
 * then shows a connect dialog, opens the device list or shows an install dialog. Confirming
 * installation downloads updateUrl through DownloadController, with ProgressHandler driving the
 * progress dialog; success launches the package installer and registers InstallReceiver. One
 * shared instance holds the dialogs and the download flag, while the context, URL and receiver are
 * static, so getInstance must run before any other call.
 */
package com.talrario.gamesdk.tv.center;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talrario.billingsdk.domain.req.CheckVersionReq;
import com.talrario.billingsdk.domain.resp.CheckVersionRsp;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.PhoneChecker;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.component.ConfirmCallback;
import com.talrario.gamesdk.tv.component.UserConfirmDialog;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.update.SdkUpdater;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.UserDataStore;

public class UpdateInstaller
    implements DownloadCancelCallback, DownloadListener, InstallListener, ConfirmCallback, ParentMessageListener {
    private UserConfirmDialog connDialog;
    /**
     * Replaced by every getInstance call that passes a different context; all dialogs, toasts,
     * intents and resource lookups here use whichever context was passed last.
     */
    private static Context appContext;
    private static UpdateInstaller instance = null;
    /**
     * Package-private so that ProgressHandler can set its max and progress.
     */
    DownloadProgressDialog downloadDialog;
    /**
     * Built by setInstallListener, registered for package-added broadcasts in installApk and
     * unregistered on download error or install dismissal.
     */
    private static InstallReceiver installReceiver;
    /**
     * True while a download started here is active; onDownloadSuccess ignores the callback when it
     * is false, so a cancelled download never reaches installApk.
     */
    private boolean downloading = false;
    private UserConfirmDialog installDialog;
    /**
     * Gates the SdkUpdater download in parentMessage; nothing in this class changes it.
     */
    private static boolean updateEnabled = true;
    /**
     * Empty until parentMessage receives a response for the phone package; startDownload and onOk
     * both download this URL.
     */
    private static String updateUrl = "";
    private UserConfirmDialog exitDialog;
    private static String remoteVersion;
    /**
     * Set only when the phone package's response carries a non-empty URL; nothing in this class
     * clears it.
     */
    private static boolean hasUpdate = false;
    private static InstallListener installListener;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * instance, so the first getInstance call must come from a thread with a Looper.
     */
    private Handler progressHandler = new ProgressHandler(this);

    private UpdateInstaller() {
    }

    /**
     * Synchronized lazy singleton; the context is swapped even when the instance already exists,
     * which changes the context for every later call on it.
     */
    public static synchronized UpdateInstaller getInstance(Context ctx) {
        if (instance == null) {
            instance = new UpdateInstaller();
        }
        if (ctx != appContext) {
            appContext = ctx;

        }
        return instance;
    }

    /**
     * A new InstallReceiver is built only when a different listener is passed; passing the same
     * listener again keeps the existing receiver.
     */
    public static void setInstallListener(InstallListener listener) {
        if (installListener != listener) {
            installListener = listener;
            installReceiver = new InstallReceiver(installListener);
        }
    }

    /**
     * Messages with debug false are dropped, and the rest are forwarded at level 2.
     */
    static void log(String message, boolean debug) {
        if (debug) {
            GameLog.log(UpdateInstaller.class, message, debug, 2);
        }
    }

    /**
     * Context.unregisterReceiver throws when the receiver is not registered; catching
     * RuntimeException lets installApk and the error and dismissal paths call this
     * unconditionally.
     */
    public static void unregisterInstallReceiver(Context ctx) {
        try {
            ctx.unregisterReceiver(installReceiver);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    //判断是否安装了手机SDK
    public static boolean isPhoneSdkInstalled(Context context) {
        // Matches by package name across every installed package; a null list leaves the name list
        // empty, so the result is false.
        PackageManager mPackageManager = context.getPackageManager();
        List<PackageInfo> pMList = mPackageManager.getInstalledPackages(0);
        List<String> pNameList = new ArrayList<String>();
        if (pMList != null) {
            for (int i = 0; i < pMList.size(); i++) {
                pNameList.add(pMList.get(i).packageName);
            }
        }
        if (pNameList.contains("com.talrario.gamesdk.phone")) {
            return true;
        }
        return false;
    }
    
    //跳转设备列表界面
    private static void openDeviceList() {
        // Explicit component in the phone package; the extras pass this game's package name and a
        // from_game flag, and UserDataStore records the jump before the activity starts.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talrario.gamesdk.phone", "com.talrario.homesdk.center.device.DeviceListActivity"));
        intent.putExtra("game_name", appContext.getPackageName());
        intent.putExtra("from_game", true);
        UserDataStore.setGoToGame(appContext);
        appContext.startActivity(intent);
    }

    @Override
    public final void onCancelClicked() {
        // Also reached from onDownloadError; the controller is reset only while a download is
        // active, and clearing the flag first makes a late success callback a no-op.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        if (downloading) {
            downloading = false;
            DownloadController.getInstance().reset();
        }
    }

    /**
     * Starts the download of updateUrl with a caller-supplied dialog text; the progress dialog is
     * built between hookContext and restoreContext, the bracket every dialog and resource lookup
     * in this class uses, with the phone or TV style chosen by PhoneChecker.
     */
    public final void startDownload(String text) {
        downloading = true;
        DownloadController.init(appContext);
        DownloadController.getInstance().startDownload(updateUrl, progressHandler);
        DownloadController.getInstance().addListener(this);
        PluginResourceHelper.hookContext(appContext);
        if (PhoneChecker.isPhone(appContext)) {
            downloadDialog = new DownloadProgressDialog(appContext, text, this,
                    com.talrario.gamesdk.R.style.UserDialogPhone, true);
        } else {
            downloadDialog = new DownloadProgressDialog(appContext, text, this,
                    com.talrario.gamesdk.R.style.PayBaseInsideDialog, true);
        }
        downloadDialog.show();
        PluginResourceHelper.restoreContext(appContext);
    }

    /**
     * Phone package present: from the exit path, show the connect dialog, otherwise open the
     * device list directly; package absent: show the install dialog. Dialog buttons come back
     * through onOk and onCancel.
     */
    public final void promptConnectOrInstall(boolean isFromExit) {
        if (isPhoneSdkInstalled(appContext)) {
            if (isFromExit) {
                if (PhoneChecker.isPhone(appContext)) {
                    PluginResourceHelper.hookContext(appContext);
                    connDialog =
                            new UserConfirmDialog(appContext, this,
                                    appContext.getText(com.talrario.gamesdk.R.string.conn_or_not),
                                    com.talrario.gamesdk.R.style.UserDialogPhone,
                                    appContext.getText(com.talrario.gamesdk.R.string.conn),
                                    appContext.getText(com.talrario.gamesdk.R.string.later), false);
                    connDialog.show();
                    PluginResourceHelper.restoreContext(appContext);
                } else {
                    PluginResourceHelper.hookContext(appContext);
                    connDialog =
                            new UserConfirmDialog(appContext, this,
                                    appContext.getText(com.talrario.gamesdk.R.string.conn_or_not),
                                    com.talrario.gamesdk.R.style.PayBaseInsideDialog,
                                    appContext.getText(com.talrario.gamesdk.R.string.conn),
                                    appContext.getText(com.talrario.gamesdk.R.string.later), false);
                    connDialog.show();
                    PluginResourceHelper.restoreContext(appContext);
                }
            } else {
                // 跳转到设备列表页面
                openDeviceList();
            }
        } else {
            if (PhoneChecker.isPhone(appContext)) {
                PluginResourceHelper.hookContext(appContext);
                installDialog = new UserConfirmDialog(appContext, this,
                        appContext.getText(com.talrario.gamesdk.R.string.install_or_not),
                        com.talrario.gamesdk.R.style.UserDialogPhone,
                        appContext.getText(com.talrario.gamesdk.R.string.install),
                        appContext.getText(com.talrario.gamesdk.R.string.cancel), false);
                installDialog.show();
                PluginResourceHelper.restoreContext(appContext);
            } else {
                PluginResourceHelper.hookContext(appContext);
                installDialog = new UserConfirmDialog(appContext, this,
                        appContext.getText(com.talrario.gamesdk.R.string.install_or_not),
                        com.talrario.gamesdk.R.style.PayBaseInsideDialog,
                        appContext.getText(com.talrario.gamesdk.R.string.install),
                        appContext.getText(com.talrario.gamesdk.R.string.cancel), false);
                installDialog.show();
                PluginResourceHelper.restoreContext(appContext);

            }
        }
    }

    public final void checkNewVersion() {
        // The listener is added before the request is sent so that the 188 response reaches
        // parentMessage.
        PayBillingManager mPayBillingManager = PayBillingManager.getInstance();
        // 用于更新
        mPayBillingManager.addBillingMessageListener(this);
        log("-- check new version --", true);
        Handler sendBillingHandler = PayBillingManager.getSendBillingHandler();
        CheckVersionReq checkVersionReq=new CheckVersionReq();
        // Asks about the phone package with version code "0"; the response is handled in
        // parentMessage.
        checkVersionReq.setPkgName("com.talrario.gamesdk.phone");
        checkVersionReq.setVersionCode("0");
        checkVersionReq.setVersionType("001");
        
        Message msg = new Message();
        msg.what = 60;
        msg.obj =checkVersionReq;
        sendBillingHandler.sendMessage(msg);
        log("-- check version message sent --", true);
    }

    @Override
    public final void onDownloadSuccess(String filePath) {
        GameLog.log(UpdateInstaller.class, "on download success:" + filePath, true, 3);
        // Acts only if a download started here is still active; after a cancel, downloading is
        // false and the file is not installed.
        if (appContext != null && downloading) {
            downloading = false;
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            // 调用安装
            File file = new File(filePath);
            installApk(file, appContext);
        }
    }

    private static void installApk(File file, Context ctx) {
        // Opens the APK with the system package installer through ACTION_VIEW and the APK MIME
        // type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        ctx.startActivity(intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: data URI, so without this scheme the filter
        // would not match them.
        filter.addDataScheme("package");
        // Unregisters first so that repeated installs never register the same receiver twice.
        unregisterInstallReceiver(ctx);
        ctx.registerReceiver(installReceiver, filter);
    }

    /**
     * Called by ProgressHandler for status 4: resets the controller, shows the error toast, drops
     * the install receiver, then onCancelClicked dismisses the progress dialog and clears the
     * flag.
     */
    public final void onDownloadError() {
        if (appContext != null) {
            DownloadController.getInstance().reset();
            PluginResourceHelper.hookContext(appContext);
            String text = appContext.getResources().getString(R.string.dialog_download_error);
            try {
                Toast.makeText(appContext.getApplicationContext(), text, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            unregisterInstallReceiver(appContext);
            PluginResourceHelper.restoreContext(appContext);
            onCancelClicked();
        }

    }

    @Override
    public final void onOk() {
        // The connect and install dialogs share this callback, and whichever one is showing
        // selects the branch; the two checks are independent.
        if (connDialog != null && connDialog.isShowing()) {
            openDeviceList();

        }
        if (installDialog != null && installDialog.isShowing()) {
            // 检测网络状态
            PluginResourceHelper.hookContext(appContext);
            boolean isNetAvailable = NetworkUtil2.isNetworkAvailable(appContext);
            String text = appContext.getResources().getString(R.string.dialog_pay_login_failed_network_error);
            PluginResourceHelper.restoreContext(appContext);
            // With no network the toast is shown and the install dialog stays up, so the user can
            // retry.
            if (!isNetAvailable) {
                try {
                    Toast.makeText(appContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Makes this instance the receiver's listener before downloading, so installApk has a
            // receiver to register and onInstallDismissed is called back here.
            UpdateInstaller.setInstallListener(this);
            downloading = true;
            DownloadController.init(appContext);
            DownloadController.getInstance().startDownload(updateUrl, progressHandler);
            DownloadController.getInstance().addListener(this);
            PluginResourceHelper.hookContext(appContext);
            if (PhoneChecker.isPhone(appContext)) {
                downloadDialog = new DownloadProgressDialog(appContext, appContext.getText(R.string.downloading), this,
                        R.style.UserDialogPhone, true);
            } else {
                // Unlike the phone branch and startDownload, the TV dialog is built with false as
                // its last argument.
                downloadDialog = new DownloadProgressDialog(appContext, appContext.getText(R.string.downloading), this,
                        R.style.PayBaseInsideDialog, false);
            }
            downloadDialog.show();
            PluginResourceHelper.restoreContext(appContext);
        }
    }

    @Override
    public final void onCancel() {
        // Choosing "later" on the connect dialog reports onGameStart to the host callback before
        // closing the dialog.
        if (connDialog != null && connDialog.isShowing()) {
            TvHomeSDK.getHomeSDKCallBack().onGameStart();
            connDialog.dismiss();
        }
        // Declining the install replaces the install dialog with an exit confirmation in the phone
        // or TV style; its buttons are handled by onExitOk and onExitCancel.
        if (installDialog != null && installDialog.isShowing()) {
            installDialog.dismiss();
            if (!PhoneChecker.isPhone(appContext)) {
                PluginResourceHelper.hookContext(appContext);
                exitDialog = new UserConfirmDialog(appContext, this,
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game),
                        com.talrario.gamesdk.R.style.PayBaseInsideDialog,
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game_yes),
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game_no), true);
                PluginResourceHelper.restoreContext(appContext);
            } else {
                PluginResourceHelper.hookContext(appContext);
                exitDialog = new UserConfirmDialog(appContext, this,
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game),
                        com.talrario.gamesdk.R.style.UserDialogPhone,
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game_yes),
                        appContext.getText(com.talrario.gamesdk.R.string.exit_game_no), true);
                PluginResourceHelper.restoreContext(appContext);
            }
            if (exitDialog != null) {
                exitDialog.show();
            }
        }

    }

    @Override
    public final void onExitCancel() {
        // Goes back from the exit confirmation to the install dialog, which was only dismissed and
        // can be shown again.
        if (exitDialog != null && exitDialog.isShowing()) {
            if (installDialog != null) {
                exitDialog.dismiss();
                installDialog.show();
            }
        }
    }

    @Override
    public final void onExitOk() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            // Only the action string is sent; what it does depends on whichever receiver handles
            // it.
            appContext.sendBroadcast(new Intent("cm.game.sdk.kill.action"));
        }
    }

    @Override
    public final void onInstallDismissed() {
        // Runs the prompt again as if from exit: if the phone package is now present, the connect
        // dialog appears, otherwise a new install dialog is built; the receiver is then dropped.
        promptConnectOrInstall(true);
        unregisterInstallReceiver(appContext);
        if (installDialog != null) {
            installDialog.dismiss();
        }
    }

    @Override
    public void parentMessage(Message msg) {
        log("=======msg.what ==" + msg.what, true);
        // Only 188, the version-check response, is handled; every other message is ignored.
        switch (msg.what) {
            case 188:
                CheckVersionRsp checkVer = (CheckVersionRsp) msg.obj;
                if (checkVer != null) {
                    GameLog.log(UpdateInstaller.class, "--pkgname:" + checkVer.getPkgName(), true, 3);
                    // A response for the SDK package itself with a non-empty URL starts a resource
                    // download named from its version code, e.g. version "12" gives sdkres12.apk.
                    if (checkVer.getPkgName().equalsIgnoreCase("com.talrario.gamesdk")
                            && checkVer.getUpdateURL() != null && !checkVer.getUpdateURL().equals("")) {
                        if (updateEnabled) {
                            SdkUpdater.init(appContext);
                            SdkUpdater.getInstance().setPluginName("sdkres" + checkVer.getVersionCode() + ".apk");
                            SdkUpdater.getInstance().startDownload(checkVer.getUpdateURL());
                        }
                        GameLog.log(UpdateInstaller.class, "-- version:" + checkVer.getVersionCode(), true, 3);
                        GameLog.log(UpdateInstaller.class, "-- url:" + checkVer.getUpdateURL(), true, 3);
                    } else if (checkVer.getPkgName().equalsIgnoreCase("com.talrario.gamesdk.phone")) {
                        remoteVersion = checkVer.getVersionCode();
                        updateUrl=checkVer.getUpdateURL();
                        if (updateUrl != null && !updateUrl.equals("")) {
                            hasUpdate = true;
                        }
                        GameLog.log(UpdateInstaller.class, "-- version:" + remoteVersion, true, 3);
                        GameLog.log(UpdateInstaller.class, "-- url:" + updateUrl, true, 3);
                    }
                }
                break;
            default:
                break;
        }
    }

}
