/*
 * Turns download message codes into dialog updates on the looper of the thread that created the
 * game center instance. Once the dialog field is null, all messages are ignored.
 */
package com.letv.gamecenter.agent;

import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler extends Handler {

    final LetvGameCenter gameCenter;

    DownloadProgressHandler(LetvGameCenter letvGameCenter) {
        gameCenter = letvGameCenter;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (gameCenter.dialog != null)
            switch (msg.what) {
                case LetvGameCenter.PROGRESS_UPDATE: // 下载进度更新
                    // Converts bytes to a whole percentage. For example, 300000 of 1200000 bytes
                    // gives 25. Nothing is shown until the value passes 5.
                    int percent = (int) ((float) gameCenter.loadedFileSize / (float) gameCenter.totalSize * 100);
                    if (percent > 5) {
                        gameCenter.dialog.progressBar.setMax(100);
                        gameCenter.dialog.progressBar.setProgress(percent);
                        gameCenter.dialog.progressText.setText("下载中：" + (int) ((float) gameCenter.loadedFileSize / (float) gameCenter.totalSize * 100) + "%");
                    }
                    break;

                // No break here: after showing 100%, control falls into the error case. A finished
                // download therefore also dismisses the dialog and clears the flag, which allows a
                // later download.
                case LetvGameCenter.PROGRESS_COMPLETE: // 下载完成
                    gameCenter.dialog.progressText.setText("下载完成100%");
                    gameCenter.dialog.progressBar.setProgress(100);

                case LetvGameCenter.PROGRESS_ERROR: // 下载失败
                    gameCenter.dialog.dismiss();
                    gameCenter.dialog = null;
                    gameCenter.downLoadingGamecenter = false;
                    break;
            }
    }
}
