package com.talrario.gamesdk.tv.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for PACKAGE_ADDED while the system installer runs; tells the listener that the install
 * has finished.
 */
final class InstallReceiver extends BroadcastReceiver {
	private final InstallListener listener;

	InstallReceiver(InstallListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		listener.onInstallConfirmed();
	}
}
