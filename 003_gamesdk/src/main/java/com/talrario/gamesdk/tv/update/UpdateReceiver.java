package com.talrario.gamesdk.tv.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.gamesdk.common.GameLog;

final class UpdateReceiver extends BroadcastReceiver {

    final SdkUpdater owner;

    UpdateReceiver(SdkUpdater instance) {
        owner = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        GameLog.log(owner, "--on receive download complete with id:" + downloadId, true, 2);
        if (downloadId == SdkUpdater.preferences.getLong("download_id", 0)) {
            SdkUpdater.handleDownloadStatus(owner, downloadId);
        }
    }
}
