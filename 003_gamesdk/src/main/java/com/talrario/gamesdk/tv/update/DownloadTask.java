package com.talrario.gamesdk.tv.update;

import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import com.talrario.gamesdk.common.GameLog;

final class DownloadTask extends AsyncTask {

    final SdkUpdater owner;

    DownloadTask(SdkUpdater instance) {
        owner = instance;
    }

    private Void performDownload(String... params) {
        // params comes from the execute() call: params[0] is the url.

        try {
            GameLog.log(owner, "--sdk download--", true, 2);
            if (!SdkUpdater.preferences.contains("download_id")) {
                GameLog.log(owner, "--new download task--", true, 2);
                String url = params[0];
                GameLog.log(owner, "--url:" + url, true, 2);

                SdkUpdater.downloadManager.remove(SdkUpdater.preferences.getLong("download_id",
                        0));

                if (url == null) {
                    GameLog.log(owner, "--error url is null--", true, 2);
                } else {

                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);

                    if (!owner.allowMobile) {
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                        GameLog.log(owner, "--only wifi--", true, 2);
                    } else {
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);
                        GameLog.log(owner, "--support mobile--", true, 2);
                    }
                    request.setAllowedOverRoaming(false);

                    String strMimeString = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));

                    request.setMimeType(strMimeString);

                    request.setShowRunningNotification(false);
                    request.setVisibleInDownloadsUi(false);

                    // null keeps the download manager's default location
                    request.setDestinationUri(null);

                    // queue the requested asset to be download
                    long downloadId = SdkUpdater.downloadManager.enqueue(request);

                    GameLog.log(owner, "--download request--" + downloadId, true, 2);
                    SharedPreferences.Editor editor = SdkUpdater.preferences.edit();
                    editor.putLong("download_id", downloadId);
                    editor.commit();

                }
            }
            else {
                GameLog.log(owner, "--existing download task", true, 2);
                long downloadId = SdkUpdater.preferences.getLong("download_id", 0);

                SdkUpdater.handleDownloadStatus(owner, downloadId);
            }
        }
        catch (Exception e) {
            GameLog.log(owner, "e:" + e, true, 3);
            GameLog.log(owner, "mDownloadManager:" + SdkUpdater.downloadManager, true, 3);
            GameLog.log(owner, "mSharedPreferences:" + SdkUpdater.preferences, true, 3);
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return performDownload((String[]) params);
    }
}
