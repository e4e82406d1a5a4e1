package com.talrario.gamesdk.tv.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.gamesdk.common.GameLog;

final class DownloadCompleteReceiver extends BroadcastReceiver {
	final SdkUpdateManager manager;

	DownloadCompleteReceiver(SdkUpdateManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
				0);
		
		GameLog.logDebug(manager, "--on receive download complete with id:" + downloadId, true);
		if (downloadId == SdkUpdateManager.prefs.getLong("download_id",
				0)) {
			SdkUpdateManager.handleDownloadStatus(manager, downloadId);
		}
	}
}
