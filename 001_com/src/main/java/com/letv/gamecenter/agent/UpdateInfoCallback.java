/*
 * Handles the update-info response. On success it picks a download directory, shows the progress
 * dialog and starts ApkDownloadThread for the URL in the response. Directories are tried in order:
 * the app's external Downloads folder, the external storage root, the first path from DeviceUtil,
 * then the cache directory. While downLoadingGamecenter is set, a further success only resolves
 * the path and starts nothing. Failed requests are ignored.
 */
package com.letv.gamecenter.agent;

import android.content.Context;
import android.os.Environment;

import com.letv.gamecenter.agent.model.UpdateInfo;
import com.letv.gamecenter.agent.network.IRequest;
import com.letv.gamecenter.agent.network.ResponseListener;
import com.letv.gamecenter.agent.util.DeviceUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class UpdateInfoCallback implements ResponseListener<UpdateInfo> {

    final LetvGameCenter gameCenter;

    private final Context context;

    UpdateInfoCallback(LetvGameCenter letvGameCenter, Context context) {
        gameCenter = letvGameCenter;
        this.context = context;
    }

    /**
     * 请求成功的回调
     * 
     * @param request 更新信息请求
     */
    @Override
    public final void onRequestSuccess(IRequest<UpdateInfo> request) {
        // A success response with no entity ends here, with no dialog and no download.
        if (request.getResponseObject().getEntity() == null)
            return;
        UpdateInfo updateInfoObject = request.getResponseObject().getEntity();
        String savePath = null;
        Context ctx = context;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Returns null when shared storage is unavailable, so the result is checked before
            // use.
            if (ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null)
                savePath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            if (savePath == null && Environment.getExternalStorageDirectory() != null)
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        if (savePath == null) {
            List<String> storagePaths = DeviceUtil.getStoragePaths();
            if (storagePaths != null && storagePaths.size() > 0) {
                // 只取第一个存储路径
                boolean taken = false;
                // Keeps only the first element of the list; later entries are skipped.
                for (Iterator<String> iterator = storagePaths.iterator(); iterator.hasNext();) {
                    String path = iterator.next();
                    if (!taken) {
                        taken = true;
                        savePath = path;
                    }
                }
            }
        }

        if (savePath == null)
            if (ctx.getCacheDir() != null)
                savePath = ctx.getCacheDir().getAbsolutePath() + "/";

        // Only a writable directory gets the "updata" subfolder. A null or unwritable path goes to
        // the thread unchanged, and the thread then reports PROGRESS_ERROR.
        if (savePath != null)
            if (new File(savePath).canWrite()) {
                savePath = savePath + "/updata";
                File upDir = new File(savePath);
                if (!upDir.exists()) {
                    upDir.mkdirs();
                }
            }

        // The flag is set and the dialog shown before the thread starts, so the first handler
        // message already finds a dialog.
        if (!gameCenter.downLoadingGamecenter) {
            gameCenter.downLoadingGamecenter = true;
            gameCenter.dialog = new DownloadProgressDialog();
            gameCenter.dialog.show(context);
            // The file name is a fixed prefix, then the update version, then ".apk".
            new ApkDownloadThread(gameCenter, context, savePath, "letv_gamecenter" + updateInfoObject.version + ".apk", updateInfoObject.url).start();
        }
    }

    /**
     * 请求失败的回调
     */
    @Override
    public final void onRequestFailed(IRequest<UpdateInfo> request) {
        // Nothing happens on failure: no dialog appears and the flag is unchanged. In the
        // outdated-version path, the caller has still received the failure callback with code 19.
        return;
    }
}
