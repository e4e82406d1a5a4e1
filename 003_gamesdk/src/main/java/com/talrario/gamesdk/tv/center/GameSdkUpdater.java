/*
 * Drives the update and install flow for the SDK and its phone-side package. checkNewVersion sends
 * two version requests through the billing handler, and parentMessage stores or acts on the
 * replies. showInstallPrompt then picks an install dialog, a connect dialog or the device list.
 * Dialog buttons report back through the ConfirmDialogCallback methods, which start a
 * DownloadTaskManager download with a progress dialog or chain to an exit dialog. A finished
 * download opens the system installer and registers a package-added receiver. phoneUpdateUrl is
 * only filled from a reply to checkNewVersion, so downloads started before that reply use its
 * initial value.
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
import com.talrario.gamesdk.tv.component.ConfirmDialogCallback;
import com.talrario.gamesdk.tv.component.UserConfirmDialog;
import com.talrario.gamesdk.tv.pay.listener.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.download.ApkDownloader;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.util.NetworkUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 检查更新的类
 * 
 */
public class GameSdkUpdater implements DownloadCallback,MessageListener,InstallListener,ConfirmDialogCallback,BillingMessageListener {

	private static GameSdkUpdater instance = null;

	private UserConfirmDialog connectDialog;
	private UserConfirmDialog installDialog;
	private UserConfirmDialog exitDialog;
	DownloadProgressDialog downloadDialog;
	private Context context;
	private static String latestSdkVersion;
	private static String phoneUpdateUrl = "";
	/**
	 * Only ever set from false to true in this class, when a phone-package reply carries a
	 * non-empty URL.
	 */
	private static boolean phoneUpdateAvailable = false;
	/**
	 * Never reassigned in this class, so an SDK reply with a non-empty URL starts an ApkDownloader
	 * download.
	 */
	private static boolean autoDownload = true;
	
	/**
	 * Registered after a download succeeds; replaced only when setInstallListener receives a
	 * different listener.
	 */
	private static InstallReceiver installReceiver;
	private static InstallListener installListener;
	/**
	 * Set true by startDownload and cleared by dismissDownloadDialog; onOkClicked clears it when
	 * it starts its own download.
	 */
	private boolean downloading = false;
	/**
	 * Passed to DownloadTaskManager.download as the handler for download messages.
	 */
	private Handler messageHandler = new MessageHandler(this);


	private GameSdkUpdater(Context context) {
		this.context = context;
	}

	/**
	 * The first caller's Context is kept for the life of the singleton; contexts passed on later
	 * calls are ignored.
	 */
	public synchronized static GameSdkUpdater getInstance(Context context) {
		if (instance == null) {
			instance = new GameSdkUpdater(context);
		}
		return instance;
	}
	
	public static void setInstallListener(InstallListener il){
		// Comparing by reference keeps the existing receiver when the same listener is set again,
		// so unregisterInstallReceiver still targets the instance that was registered.
		if (installListener != il) {
			installListener = il;
			installReceiver = new InstallReceiver(installListener);
		}
		
	}
	
	/**
	 * Forwards to GameLog only when debug is true; with false the message is dropped.
	 */
	static void log(String s, boolean debug) {
		if (debug) {
			GameLog.log(GameSdkUpdater.class, s, debug, 2);
		}
	}

	@Override
	public final void onDownloadSuccess(String path) {
		GameLog.log(GameSdkUpdater.class, "on download success" + ":" + path, true,
				3);
		if (context != null) {
			if (downloadDialog != null) {
				downloadDialog.dismiss();
			}
			File file = new File(path);
			Context ctx = context;
			// 启动系统安装界面，并监听安装完成的广播
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// ACTION_VIEW with the package-archive MIME type hands the APK to the system
			// installer; the receiver registered below then waits for a package-added broadcast on
			// the package scheme.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			ctx.startActivity(intent);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addDataScheme("package");
			// Unregistering first keeps the same receiver from being registered twice if an
			// earlier download left it registered.
			unregisterInstallReceiver(ctx);
			ctx.registerReceiver(installReceiver, filter);
		}

	}

	public final void onDownloadError() {

		if (context != null) {
			// On failure the task is cancelled, the user gets a toast, the receiver is
			// unregistered and the progress dialog closes.
			DownloadTaskManager.getInstance().cancel();
			PluginResourceHelper.hookContext(context);
			String text = context.getResources().getString(R.string.dialog_download_error);
			try {
				Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG)
					.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			unregisterInstallReceiver(context);
			PluginResourceHelper.restoreContext(context);
			dismissDownloadDialog();
		}

	}

	public static void unregisterInstallReceiver(Context context) {
		// Android throws when unregistering a receiver that is not registered, so the
		// RuntimeException is caught and callers can unregister without tracking registration.
		try {
			context.unregisterReceiver(installReceiver);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void dismissDownloadDialog() {
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
		if (downloading) {
			downloading = false;
		}

	}

	/**
	 * Unlike onOkClicked, this sets downloading to true and uses msg as the dialog text; the
	 * target is phoneUpdateUrl from the last phone-package reply.
	 */
	public final void startDownload(String msg) {
		downloading = true;
		DownloadTaskManager.init(context);
		DownloadTaskManager.getInstance().download(phoneUpdateUrl, messageHandler);
		DownloadTaskManager.getInstance().setCallback(this);
		// Each hookContext is paired with restoreContext after the dialog is built and shown, so
		// the resource lookups in between run while hooked.
		PluginResourceHelper.hookContext(context);
		// Phones get the UserDialogPhone style and other devices get UserConfirmDialog.
		if (PhoneChecker.isPhone(context)) {
			downloadDialog =new DownloadProgressDialog(context, msg, this,
					R.style.UserDialogPhone, true);
		} else {
			downloadDialog =new DownloadProgressDialog(context, msg, this,
					R.style.UserConfirmDialog, true);
		}
		downloadDialog.show();
		PluginResourceHelper.restoreContext(context);
	}
	
	/**
	 * There are three outcomes. Without the phone package an install dialog is shown; with it and
	 * isUpdate true a connect dialog appears; otherwise the device list opens directly.
	 */
	public final void showInstallPrompt(boolean isUpdate){
		if (!isPhoneSdkInstalled(context)) {
			if (PhoneChecker.isPhone(context)) {
				PluginResourceHelper.hookContext(context);
				installDialog = new UserConfirmDialog(context, this,
						context.getText(R.string.install_or_not), R.style.UserDialogPhone,
							context.getText(R.string.install), context.getText(R.string.cancel), false);
				installDialog.show();
				PluginResourceHelper.restoreContext(context);
			} else {
				PluginResourceHelper.hookContext(context);
				installDialog = new UserConfirmDialog(context, this,
							context.getText(R.string.install_or_not),
							R.style.UserConfirmDialog,
							context.getText(R.string.install),
							context.getText(R.string.cancel), false);
				installDialog.show();
				PluginResourceHelper.restoreContext(context);
			}
			return;
		}

		if (isUpdate) {
			if (PhoneChecker.isPhone(context)) {
				PluginResourceHelper.hookContext(context);
				connectDialog = new UserConfirmDialog(context, this,
						context.getText(R.string.conn_or_not), R.style.UserDialogPhone,
							context.getText(R.string.conn), context.getText(R.string.later), false);
				connectDialog.show();
				PluginResourceHelper.restoreContext(context);
			} else {
				PluginResourceHelper.hookContext(context);
				connectDialog = new UserConfirmDialog(context, this,
						context.getText(R.string.conn_or_not),
						R.style.UserConfirmDialog,
						context.getText(R.string.conn),
						context.getText(R.string.later), false);
				connectDialog.show();
				PluginResourceHelper.restoreContext(context);
			}
			return;
		}

		openDeviceList();
	}
	
	/**
	 * Starts the device list by explicit component in the phone package, passing this app's
	 * package name and a from_game flag; UserDataStore's go-to-game flag is set before the
	 * activity starts.
	 */
	private void openDeviceList() {
		Intent i = new Intent();
		i.setComponent(new ComponentName("com.talrario.gamesdk.phone",
				"com.talrario.homesdk.center.device.DeviceListActivity"));
		i.putExtra("game_name", context.getPackageName());
		i.putExtra("from_game", true);
		UserDataStore.setGoToGame(context);
		context.startActivity(i);
	}

	/**
	 * Collects every installed package name and checks membership, so a null package list yields
	 * false.
	 */
	public static boolean isPhoneSdkInstalled(Context context) {
		PackageManager pkMgr = context.getPackageManager();
		List<PackageInfo> packs = pkMgr.getInstalledPackages(0);
		List<String> perm = new ArrayList<String>();
		if (packs != null) {
			for (int i = 0; i < packs.size(); i++) {
				perm.add(packs.get(i).packageName);
			}
		}
		return perm.contains("com.talrario.gamesdk.phone");
	}

	/**
	 * Registers as a billing listener before sending so replies reach parentMessage. Two requests
	 * go out with what 60: one for the phone package with version code "0", and one for this SDK
	 * with its current home SDK version.
	 */
	public final void checkNewVersion() {
		PayBillingManager.getInstance().addBillingMessageListener(this);
		log("-- check new version --", true);
		Handler sendHandler = PayBillingManager.getSendBillingHandler();
		Message message;
		
		CheckVersionReq phoneReq = new CheckVersionReq();
		phoneReq.setPkgName("com.talrario.gamesdk.phone");
		phoneReq.setVersionCode("0");
		phoneReq.setVersionType("001");
		message = new Message();
		message.what = 60;
		message.obj = phoneReq;
		sendHandler.sendMessage(message);

		CheckVersionReq sdkReq = new CheckVersionReq();
		sdkReq.setPkgName("com.talrario.gamesdk");
		sdkReq.setVersionCode(TvHomeSDK.getHomeSdkVersion());
		sdkReq.setVersionType("001");
		message = new Message();
		message.what = 60;
		message.obj = sdkReq;
		sendHandler.sendMessage(message);
		log("-- check version message sent --", true);
	}

	@Override
	public void parentMessage(Message msg) {
		log("=======msg.what =="+msg.what,true);
		    // Only what 188 is handled, with obj cast to CheckVersionRsp; other codes are logged
		    // and ignored.
		    switch(msg.what){
		    case 188:
		    	CheckVersionRsp rsp = (CheckVersionRsp) msg.obj;
		    	
				if (rsp!=null) {
					GameLog.log(GameSdkUpdater.class, "--pkgname:" + rsp.getPkgName(), true, 3);
					// Package names compare case-insensitively. An SDK reply with a URL saves the
					// APK as sdkres plus the version code, so version "12" gives sdkres12.apk. An
					// SDK reply without a URL falls to the phone check and matches nothing.
					if (rsp.getPkgName().equalsIgnoreCase("com.talrario.gamesdk") && rsp.getUpdateURL()!=null && !rsp.getUpdateURL().equals("")) {
						if (autoDownload) {
							ApkDownloader.init(context);
							ApkDownloader.getInstance().setFileName("sdkres"+rsp.getVersionCode()+".apk");
							ApkDownloader.getInstance().download(rsp.getUpdateURL());
						}
						GameLog.log(GameSdkUpdater.class, "-- version:"+rsp.getVersionCode(), true, 3);
						GameLog.log(GameSdkUpdater.class, "-- url:"+rsp.getUpdateURL(), true, 3);
					} else if(rsp.getPkgName().equalsIgnoreCase("com.talrario.gamesdk.phone")){
						// Phone-package replies overwrite the stored version and URL even when the
						// URL is empty, and later downloads read these values.
						latestSdkVersion = rsp.getVersionCode();
						phoneUpdateUrl = rsp.getUpdateURL();
						if (phoneUpdateUrl!=null && !phoneUpdateUrl.equals("")) {
							phoneUpdateAvailable = true;
						}
						GameLog.log(GameSdkUpdater.class, "-- version:"+latestSdkVersion, true, 3);
						GameLog.log(GameSdkUpdater.class, "-- url:"+phoneUpdateUrl, true, 3);
					}
				}
		    	break;
		    }
		   
	}
	
	@Override
	public final void onOkClicked() {
		// The two dialogs are checked independently, so whichever is currently showing decides the
		// action.
		if (connectDialog!=null) {
			if (connectDialog.isShowing()) {
				openDeviceList();
			}
		}
		
		if (installDialog!=null) {
			if (installDialog.isShowing()) {
				PluginResourceHelper.hookContext(context);
				// Resource strings are read while hooked and restored before the toast or the
				// download starts.
				boolean isNetworkConnected = NetworkUtil2.isNetworkAvailable(context);
				String message = context.getResources().getString(R.string.dialog_pay_login_failed_network_error);
				PluginResourceHelper.restoreContext(context);
				if(!isNetworkConnected) {
					try {
						Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Ensures the receiver that onDownloadSuccess registers exists and reports to
					// this object.
					setInstallListener(this);
					downloading = false;
					DownloadTaskManager.init(context);
					DownloadTaskManager.getInstance().download(phoneUpdateUrl, messageHandler);
					DownloadTaskManager.getInstance().setCallback(this);
					PluginResourceHelper.hookContext(context);
					// The last constructor argument is true on phones and false otherwise, whereas
					// startDownload passes true on both.
					if (PhoneChecker.isPhone(context)) {
						downloadDialog = new DownloadProgressDialog(context,
								context.getText(R.string.downloading), this 
							,R.style.UserDialogPhone,true);
					} else {
						
						downloadDialog = new DownloadProgressDialog(context,
								context.getText(R.string.downloading), this 
								,R.style.UserConfirmDialog,false);
					}
					downloadDialog.show();
					PluginResourceHelper.restoreContext(context);
				}
			}
		}
	}

	@Override
	public final void onCancelClicked() {
		if (connectDialog!=null) {
			if (connectDialog.isShowing()) {
				// Cancelling the connect dialog lets the game start through the home SDK callback,
				// then closes the dialog.
				TvHomeSDK.getHomeSDKCallBack().onGameStart();
				connectDialog.dismiss();
			}
		}
		
		if (installDialog!=null) {
			if (installDialog.isShowing()) {
				installDialog.dismiss();
				
				// Cancelling the install does not end the flow: an exit confirmation replaces the
				// install dialog. It is built with true as its last argument, unlike the install
				// and connect dialogs.
				if (!PhoneChecker.isPhone(context)) {
					PluginResourceHelper.hookContext(context);
					exitDialog = new UserConfirmDialog(context, this, context.getText (
							R.string.exit_game), R.style.UserConfirmDialog,
							context.getText(R.string.exit_game_yes), context.getText(R.string.exit_game_no),
							true);
				} else {
					PluginResourceHelper.hookContext(context);
					exitDialog = new UserConfirmDialog(context, this, context.getText (
							R.string.exit_game), R.style.UserDialogPhone,
							context.getText(R.string.exit_game_yes), context.getText(R.string.exit_game_no),
							true);
				}
                PluginResourceHelper.restoreContext(context);
				if (exitDialog!=null) exitDialog.show();
			}
		}
	}

	@Override
	public final void onExitCancelClicked() {
		// Goes back from the exit dialog to the install dialog, which stays in its field after
		// being dismissed.
		if (exitDialog!=null && exitDialog.isShowing() && installDialog!=null) {
			exitDialog.dismiss();
			installDialog.show();
		}
	}

	@Override
	public final void onExitConfirmClicked() {
		// Confirming exit closes the dialog and sends the kill broadcast action.
		if (exitDialog!=null && exitDialog.isShowing()) {
			exitDialog.dismiss();
			context.sendBroadcast(new Intent("cm.game.sdk.kill.action"));
		}
	}

	@Override
	public final void onConnectCancelled() {
		// Runs showInstallPrompt with isUpdate true, then unregisters the install receiver and
		// dismisses installDialog if one exists.
		showInstallPrompt(true);
		unregisterInstallReceiver(context);
		if (installDialog!=null) {
			installDialog.dismiss();
		}
	}

}
