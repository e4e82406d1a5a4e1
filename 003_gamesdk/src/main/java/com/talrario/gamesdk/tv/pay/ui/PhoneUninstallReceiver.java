package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.gamesdk.common.GameLog;

/**
 * 客户端被卸载时发出注销广播
 */
public final class PhoneUninstallReceiver extends BroadcastReceiver {
	final BaseDialog dialog;

	public PhoneUninstallReceiver(BaseDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Reacts only to removal of the package named com.talrario.gamesdk.phone. The scheme-specific
	 * part of the package URI is the package name.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			String dataStr = intent.getData().getSchemeSpecificPart();
			if ("com.talrario.gamesdk.phone".equals(dataStr)) {
				GameLog.log(
						this.dialog,
						"\u548c\u4f60\u73a9\u88ab\u5378\u8f7d", true, 2);
				final Intent logoutIntent = new Intent(
						"action_cm_logout");
				// The extra lets logout receivers tell an uninstall apart from an ordinary logout.
				logoutIntent.putExtra("uninstalled", true);
				dialog.context.sendBroadcast(logoutIntent);
			}
		}
	}
}
