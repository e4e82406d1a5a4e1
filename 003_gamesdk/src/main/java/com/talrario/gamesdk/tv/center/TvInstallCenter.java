/*
 * Coordinates getting the companion package "com.talrario.gamesdk.phone" onto the device and
 * connecting to it, alongside the SDK's own update check. checkNewVersion sends version requests
 * through the billing handler, and replies come back to parentMessage. The phone-package reply
 * fills updateUrl, and the SDK reply may start a plugin download. promptConnectOrInstall shows an
 * install dialog when the package is missing. Otherwise it offers a connect dialog or opens the
 * device list. Confirming the install downloads updateUrl, launches the system installer, then
 * waits on a PACKAGE_ADDED receiver. Most methods read the static appContext, so
 * getInstance(context) must run before them.
 */
package com.talrario.gamesdk.tv.center;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talrario.billingsdk.domain.req.CheckVersionReq;
import com.talrario.billingsdk.domain.resp.CheckVersionRsp;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.PhoneChecker;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.component.UserConfirmDialog;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.update.SdkUpdateManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.talrario.gamesdk.util.NetworkUtil2;

public class TvInstallCenter implements
		DownloadProgressDialog.CancelListener, DownloadSuccessListener,
		InstallListener, UserConfirmDialog.ConfirmCallback, BillingMessageListener {

	/**
	 * Lazily created singleton; release sets it back to null.
	 */
	static private TvInstallCenter instance;
	/**
	 * True by default and not reassigned here; gates the SDK plugin download in parentMessage.
	 */
	static private boolean autoUpdateEnabled = true;

	/**
	 * Replaced whenever getInstance gets a different context; every dialog, toast and download
	 * call here reads it.
	 */
	private static Context appContext;

	private DownloadProgressDialog progressDialog;
	private UserConfirmDialog connectDialog;
	private UserConfirmDialog installDialog;
	private UserConfirmDialog exitDialog;
	private boolean downloading = false;
	/**
	 * Created with the no-argument Handler constructor, which binds to the constructing thread's
	 * Looper, so the first getInstance must run on a looper thread.
	 */
	private Handler progressHandler = new ProgressHandler();

	/**
	 * Empty until a phone-package reply arrives in parentMessage; both download paths pass it to
	 * GameDownloader as is.
	 */
	private static String updateUrl = "";
	private static String phoneVersionCode;
	/**
	 * Set true only when the phone-package reply carries a non-empty URL; nothing here sets it
	 * back to false.
	 */
	private static boolean updateAvailable = false;

	/**
	 * Rebuilt by setInstallListener whenever the listener changes, and registered only in
	 * onDownloadSuccess.
	 */
	private static InstallReceiver installReceiver;
	private static InstallListener installListener;

	private TvInstallCenter() {
	}

	/**
	 * Synchronized so concurrent first calls share one instance; each call also swaps in the
	 * caller's context.
	 */
	public static synchronized TvInstallCenter getInstance(Context context) {
		if (instance == null) {
			instance = new TvInstallCenter();
		}
		if (context != appContext) {
			appContext = context;
		}
		return instance;
	}

	public static void setInstallListener(InstallListener listener) {
		// Compares by identity, so passing the same listener again keeps the existing receiver
		// object that may already be registered.
		if (installListener != listener){
			installListener = listener;
			installReceiver = new InstallReceiver(installListener);
		}
	}

	static void logDebug(String message, boolean isDebug) {
		if (isDebug) {
			GameLog.logDebug(TvInstallCenter.class, message, isDebug);
		}
	}

	public static void unregisterInstallReceiver(Context context) {
		try {
			// Android throws IllegalArgumentException for a receiver that is not registered;
			// catching it means calling this before any registration only prints a stack trace.
			context.unregisterReceiver(installReceiver);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Closes this installer's dialogs and drops it; the next getInstance starts afresh. */
	public static synchronized void release(Context context) {
		if (instance != null) {
			UserConfirmDialog[] dialogs = {instance.connectDialog, instance.installDialog, instance.exitDialog};
			for (UserConfirmDialog dialog : dialogs) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
			// Dismisses the progress dialog and clears the downloader, if a download dialog was
			// ever created.
			instance.onDownloadCancel();
		}
		instance = null;
		// Methods that null-check appContext, such as onDownloadSuccess and onDownloadError, then
		// do nothing until getInstance runs again.
		appContext = null;
	}

	/**
	 * Lists every installed package and checks whether the names include the phone package. It
	 * returns false when the package manager returns no list.
	 */
	public static boolean isSdkInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
		List<String> pkgNames = new ArrayList<String>();
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				String pkgName = packageInfos.get(i).packageName;
				pkgNames.add(pkgName);
			}
		}
		if (pkgNames.contains("com.talrario.gamesdk.phone")) {
			return true;
		} else {
			return false;
		}
	}

	private static void openDeviceList() {
		Intent intent = new Intent();
		// Targets the device list activity in the phone package by explicit component, so this
		// only resolves when isSdkInstalled would return true.
		intent.setComponent(new ComponentName("com.talrario.gamesdk.phone",
				"com.talrario.homesdk.center.device.DeviceListActivity"));
		intent.putExtra("game_name", appContext.getPackageName());
		intent.putExtra("from_game", true);
		// Recorded before starting the activity, so the flag is stored even if the launch throws.
		UserDataStore.setGoToGame(appContext);
		appContext.startActivity(intent);
	}

	@Override
	public final void onDownloadCancel() {
		// The downloader is cleared only when a progress dialog exists; without one, only the flag
		// is reset.
		if (progressDialog != null) {
			progressDialog.dismiss();
			GameDownloader.getInstance().clearDownload();
		}

		if (downloading) {
			downloading = false;
		}

	}

	final class ProgressHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must be an Integer status, or the cast throws ClassCastException.
			int status = ((Integer) msg.obj).intValue();
			// status 4 reports a failed download
			if (status == 4) {
				onDownloadError();
			}
			// unknown total size: estimate one from the bytes received so far
			if (msg.arg2 < 0 && msg.arg1 > 0) {
				// Example: arg1 = 1,000,000 with arg2 = -1 gives arg2 = 6291456. With arg1 =
				// 10,000,000, the estimate is 11,000,000, ten percent above the bytes received.
				if (msg.arg1 < 6291456) {
					msg.arg2 = 6291456;

				} else {
					msg.arg2 = (int) ((double) msg.arg1 * 1.1d);

				}
			}
			// A total that is still zero or negative leaves the dialog untouched.
			if (msg.arg2 > 0) {
				progressDialog.setIndeterminate(false);
				progressDialog.setMax(msg.arg2);
				progressDialog.setProgress(msg.arg1);
			}
		}
	}

	/**
	 * Starts downloading updateUrl with progress routed to ProgressHandler, and registers this
	 * instance for success callbacks. It then shows a progress dialog styled for phone or TV.
	 * Dialog creation sits between hookContext and restoreContext, the same pairing used around
	 * every resource lookup here.
	 */
	public final void showDownloadProgress(String message) {
		this.downloading = true;

		GameDownloader.init(appContext);
		GameDownloader.getInstance().startDownload(updateUrl, progressHandler);
		GameDownloader.getInstance().addListener(this);

		PluginResourceHelper.hookContext(appContext);
		if (PhoneChecker.isPhone(appContext)) {
			this.progressDialog = new DownloadProgressDialog(appContext,
					message,
					this,
					R.style.UserDialogPhone, true);
		} else {
			this.progressDialog = new DownloadProgressDialog(appContext,
					message,
					this,
					R.style.PayBaseInsideDialog, true);
		}
		progressDialog.show();
		PluginResourceHelper.restoreContext(appContext);
	}

	public final void promptConnectOrInstall(boolean isConnect){
		// A missing phone package always wins: the install dialog is shown whatever isConnect
		// says.
		if(!TvInstallCenter.isSdkInstalled(appContext)){
			if(PhoneChecker.isPhone(appContext)){
				
				PluginResourceHelper.hookContext(appContext);
				installDialog = new UserConfirmDialog(appContext, this, appContext.getText(R.string.install_or_not),R.style.UserDialogPhone, appContext.getText(R.string.install), appContext.getText(R.string.cancel),false);
				installDialog.show();
				PluginResourceHelper.restoreContext(appContext);
			}else{
				
				PluginResourceHelper.hookContext(appContext);
				installDialog = new UserConfirmDialog(appContext, this, appContext.getText(R.string.install_or_not),R.style.PayBaseInsideDialog, appContext.getText(R.string.install), appContext.getText(R.string.cancel),false);
				installDialog.show();
				PluginResourceHelper.restoreContext(appContext);
			}
			return;
		}
		if(isConnect){
			if(PhoneChecker.isPhone(appContext)){
				
				PluginResourceHelper.hookContext(appContext);
				connectDialog = new UserConfirmDialog(appContext, this, appContext.getText(R.string.conn_or_not),R.style.UserDialogPhone, appContext.getText(R.string.conn), appContext.getText(R.string.later),false);
				connectDialog.show();
				PluginResourceHelper.restoreContext(appContext);
			}else{
				
				PluginResourceHelper.hookContext(appContext);
				connectDialog = new UserConfirmDialog(appContext, this, appContext.getText(R.string.conn_or_not),R.style.PayBaseInsideDialog, appContext.getText(R.string.conn), appContext.getText(R.string.later),false);
				connectDialog.show();
				PluginResourceHelper.restoreContext(appContext);
			}
		}else{
			// With the package installed and isConnect false, the device list opens without
			// asking.
			openDeviceList();
		}
	}

	public final void checkNewVersion() {

		// Registered before sending, so replies reach parentMessage.
		PayBillingManager.getInstance().addBillingMessageListener(this);

		logDebug("-- check new version --", true);
		Handler handler = PayBillingManager.getSendBillingHandler();
		CheckVersionReq checkVersionReq = new CheckVersionReq();
		checkVersionReq.setPkgName("com.talrario.gamesdk.phone");
		// The phone-package request always reports version "0", whatever is installed locally.
		checkVersionReq.setVersionCode("0");

		checkVersionReq.setVersionType("001");

		Message message = new Message();
		message.what = 60;
		message.obj = checkVersionReq;
		handler.sendMessage(message);

		CheckVersionReq sdkVersionReq = new CheckVersionReq();
		sdkVersionReq.setPkgName("com.talrario.gamesdk");
		sdkVersionReq.setVersionCode(TvHomeSDK.getHomeSdkVersion());
		sdkVersionReq.setVersionType("001");
		// Same request type as above but for the SDK itself, with its current version.
		handler.sendMessage(handler.obtainMessage(60, sdkVersionReq));
		logDebug("-- check version message sent --", true);
	}

	@Override
	public final void onDownloadSuccess(String apkPath) {
		GameLog.logError(TvInstallCenter.class, "on download success:" + apkPath, true);
		if (appContext != null) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			File apkFile = new File(apkPath);
			Context context = appContext;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the downloaded file in the system package installer through a file URI.
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			context.startActivity(intent);

			IntentFilter installFilter = new IntentFilter();
			installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			// Package broadcasts carry "package:" data URIs, so without this scheme the filter
			// would match nothing.
			installFilter.addDataScheme("package");
			// Unregistering first keeps the same receiver from being registered twice when
			// downloads repeat.
			unregisterInstallReceiver(context);
			context.registerReceiver(installReceiver, installFilter);

		}
	}

	public final void onDownloadError() {
		if (appContext != null) {
			// Clears the downloader first, then toasts, unregisters the receiver, and finally
			// dismisses the dialog through onDownloadCancel.
			GameDownloader.getInstance().clearDownload();
			PluginResourceHelper.hookContext(appContext);
			Resources res = appContext.getResources();
			String message = res.getString(R.string.dialog_download_error);

			try {
				Toast.makeText(appContext.getApplicationContext(), message,
						Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			unregisterInstallReceiver(appContext);
			PluginResourceHelper.restoreContext(appContext);
			onDownloadCancel();
		}
	}

	@Override
	public final void onConfirm() {
		// Acts on whichever dialog is showing; the connect dialog leads to the device list.
		if(connectDialog != null){
			if (connectDialog.isShowing()) {
				openDeviceList();
			}
		}
		if(installDialog != null){
			if (installDialog.isShowing()) {
				PluginResourceHelper.hookContext(appContext);
				boolean isNetEnabled = NetworkUtil2.isNetworkAvailable(appContext);
				Resources res = appContext.getResources();
				String message = res.getString(R.string.dialog_pay_login_failed_network_error);
				PluginResourceHelper.restoreContext(appContext);

				// With no network, only a short toast appears and the install dialog stays up.
				if (!isNetEnabled) {

					try {
						Toast.makeText(appContext.getApplicationContext(),
								message, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}else{
					// Binds the install receiver to this instance before the download starts, so a
					// later install reaches onInstallConfirmed here.
					setInstallListener(this);
					// Unlike showDownloadProgress, this path leaves downloading false, and its TV
					// dialog passes false as the last argument.
					this.downloading = false;
					GameDownloader.init(appContext);
					GameDownloader.getInstance().startDownload(updateUrl, progressHandler);
					GameDownloader.getInstance().addListener(this);
					PluginResourceHelper.hookContext(appContext);

					if (PhoneChecker.isPhone(appContext)) {
						this.progressDialog = new DownloadProgressDialog(
								appContext,
								appContext
								.getText(R.string.downloading),
								this,
								R.style.UserDialogPhone, true);

					} else {
						this.progressDialog = new DownloadProgressDialog(
								appContext,
								appContext
								.getText(R.string.downloading),
								this,
								R.style.PayBaseInsideDialog, false);
					}
					progressDialog.show();
					PluginResourceHelper.restoreContext(appContext);
				}
			}
		}
	}

	@Override
	public final void onCancel() {

		// Declining to connect tells the host SDK callback the game is starting, then closes the
		// dialog.
		if (connectDialog != null) {
			if (connectDialog.isShowing()) {
				TvHomeSDK.getHomeSDKCallBack().onGameStart();
				connectDialog.dismiss();
			}
		}
		if(installDialog != null){
			if (installDialog.isShowing()) {
				installDialog.dismiss();
				// Declining the install replaces the install dialog with an exit-game prompt
				// styled for phone or TV.
				if(!PhoneChecker.isPhone(appContext)){
					
					PluginResourceHelper.hookContext(appContext);
					exitDialog = new UserConfirmDialog(
							appContext,
							this,
							appContext.getText(R.string.exit_game),
							R.style.PayBaseInsideDialog,
							appContext
							.getText(R.string.exit_game_yes),
							appContext.getText(R.string.exit_game_no), true);
					PluginResourceHelper.restoreContext(appContext);
				}else{
					
					PluginResourceHelper.hookContext(appContext);
					exitDialog = new UserConfirmDialog(appContext, this, appContext.getText(R.string.exit_game),R.style.UserDialogPhone, appContext.getText(R.string.exit_game_yes), appContext.getText(R.string.exit_game_no),true);
					PluginResourceHelper.restoreContext(appContext);
				}

				if (exitDialog != null) {
					exitDialog.show();
				}
			}
		}
	}

	@Override
	public final void onExitCancel() {

		if (exitDialog != null) {
			if (exitDialog.isShowing()) {
				// Backing out of the exit prompt brings the install dialog back.
				if(installDialog != null){
					exitDialog.dismiss();
					installDialog.show();
				}
			}
		}

	}

	@Override
	public final void onExitConfirm() {

		if (exitDialog != null) {
			if (exitDialog.isShowing()) {
				exitDialog.dismiss();
				// Confirming exit only broadcasts this action; no receiver for it is registered
				// here.
				appContext.sendBroadcast(new Intent("cm.game.sdk.kill.action"));
			}
		}

	}

	@Override
	public final void onInstallConfirmed() {
		// Runs after the phone package is added, so a true isSdkInstalled now leads to the connect
		// dialog instead of the install dialog.
		promptConnectOrInstall(true);
		unregisterInstallReceiver(appContext);
		if (installDialog != null) {
			installDialog.dismiss();
		}
	}

	@Override
	public void parentMessage(Message msg) {
		logDebug("=======msg.what ==" + msg.what, true);
		// Only message 188, which carries a CheckVersionRsp, is handled; other codes are just
		// logged.
		switch (msg.what) {
		case 188:
			CheckVersionRsp checkVersionRsp = (CheckVersionRsp) msg.obj;
			if (checkVersionRsp != null) {
				GameLog.logError(TvInstallCenter.class, "--pkgname:" + checkVersionRsp.getPkgName(), true);
				// An SDK reply needs a non-empty URL to act; the plugin file name comes from its
				// version, e.g. version "12" gives "sdkres_12.apk".
				if (checkVersionRsp.getPkgName().equalsIgnoreCase(
						"com.talrario.gamesdk")
						&& checkVersionRsp.getUpdateURL() != null
						&& !checkVersionRsp.getUpdateURL().equals("")) {
					if(autoUpdateEnabled){

						SdkUpdateManager
								.init(appContext);
						SdkUpdateManager.getInstance().setPluginName(
								"sdkres_" + checkVersionRsp.getVersionCode() + ".apk");
						SdkUpdateManager.getInstance().startDownload(checkVersionRsp.getUpdateURL());
					}

					GameLog.logError(TvInstallCenter.class, "-- version:"
							+ checkVersionRsp.getVersionCode(), true);
					GameLog.logError(TvInstallCenter.class, "-- url:"
							+ checkVersionRsp.getUpdateURL(), true);
				}else if (checkVersionRsp.getPkgName().equalsIgnoreCase(
							"com.talrario.gamesdk.phone")) {
					phoneVersionCode = checkVersionRsp.getVersionCode();
					updateUrl = checkVersionRsp.getUpdateURL();
					if(updateUrl != null && !updateUrl.equals("")){
						updateAvailable = true;
					}

					GameLog.logError(TvInstallCenter.class, "-- version:"
							+ phoneVersionCode, true);
					GameLog.logError(TvInstallCenter.class, "-- url:"
							+ updateUrl, true);
				}
			}
			break;
		}
	}
}
