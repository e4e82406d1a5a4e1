/*
 * Handles the system download-complete broadcast for the downloader's tracked download. It
 * compares the broadcast id with the id saved in the downloader's preferences and queries the
 * download manager for that row. On success it resolves the local URI to a file path with a media
 * query and passes the path to the downloader's success listeners. Running, paused, pending and
 * failed states are only logged.
 */
package com.talrario.gamesdk.tv.center;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.talrario.gamesdk.common.GameLog;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    
    final GameDownloader owner;

    DownloadCompleteReceiver(GameDownloader outer) {
        owner = outer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, and the saved-id lookup also defaults to 0, so the two can
        // match when no id has been saved.
        long did = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        GameLog.logDebug(owner, "--on receive download complete with id:" + did, true);
        // The receiver is called for every download manager completion, so broadcasts for other
        // downloads are ignored here.
        if (did == owner.prefs.getLong("download_id", 0)) {
            // 判定下载状态
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(did);
            Cursor cursor = owner.downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int statusCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (statusCode) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        GameLog.logDebug(owner, "--downloading--", true);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        GameLog.logDebug(owner, "--download finish--", true);
                        Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                        GameLog.logDebug(owner, "--download uri:" + uri, true);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // The cast needs the downloader's context to be an Activity, and the DATA
                        // column of the local URI gives the file path.
                        Cursor mediaCursor = ((Activity)owner.context).managedQuery(uri, proj, null, null, null);
                        GameLog.logDebug(owner, "cursor is:" + mediaCursor, true);
                        @SuppressWarnings("deprecation")
                        int columnIndex = mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        mediaCursor.moveToFirst();
                        String path = mediaCursor.getString(columnIndex);
                        GameLog.logDebug(owner, "--path:" + path, true);
                        // The path reaches the listeners on the thread that delivered the
                        // broadcast.
                        owner.notifySuccess(path);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // 下载失败
                        GameLog.logDebug(owner, "--download failed--", true);
                        break;
                    default:
                        break;
                }
            }
            cursor.close();
        }
    }
    
}
