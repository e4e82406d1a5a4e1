/*
 * Downloads an APK over HTTP on a background thread, then asks the system to open the saved file
 * as a package archive. Progress goes out through the shared game center object: byte counts are
 * written into its loadedFileSize and totalSize fields, and message codes are posted to its
 * handler, which reads those fields on its own thread. Any failure reaches the handler as
 * PROGRESS_ERROR, which closes the dialog and clears the downloading flag. This includes an
 * unwritable directory and exceptions from the network or the file.
 */
package com.letv.gamecenter.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

    /**
     * Receives all progress output: the handler messages and the two size fields.
     */
    final LetvGameCenter gameCenter;

    private String fileName;
    private String savePath;
    private String downloadUrl;
    private Context context;

    public ApkDownloadThread(LetvGameCenter letvGameCenter, Context context, String savePath, String fileName, String downloadUrl) {
        super();
        gameCenter = letvGameCenter;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.context = context;
    }

    @Override
    public final void run() {
        URL url;
        HttpURLConnection httpconn;
        url = null;
        httpconn = null;
        String savePath = this.savePath;
        String fileName = this.fileName;
        String downloadUrl = this.downloadUrl;
        InputStream inputStream = null;
        FileOutputStream fileOutput = null;
        try {
            File apkFile = null;
            File file = new File(savePath);
            boolean haveSd = false;
            // mkdirs creates any missing parent folders. A null savePath makes the File
            // constructor throw, which is caught below and reported as an error.
            file.mkdirs();
            // Only a writable directory lets the download start. Otherwise the thread posts an
            // error without opening any connection.
            if (file.canWrite()) {
                haveSd = true;
            }
            if (!haveSd) {
                // 下载失败
                gameCenter.handler.sendEmptyMessage(LetvGameCenter.PROGRESS_ERROR);
            } else {
                url = new URL(downloadUrl);
                httpconn = (HttpURLConnection) url.openConnection();
                // Connecting and each read may wait up to 15 seconds. A timeout throws and is
                // reported as PROGRESS_ERROR.
                httpconn.setReadTimeout(15000);
                httpconn.setConnectTimeout(15000);
                inputStream = httpconn.getInputStream();
                // getContentLength returns -1 when the server sends no length. That value is
                // stored unchanged, and the handler divides by it.
                gameCenter.totalSize = httpconn.getContentLength();
                apkFile = new File(savePath + "/" + fileName);
                // Removes an earlier file with the same name so the new bytes start from an empty
                // file.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                fileOutput = new FileOutputStream(apkFile);
                byte buffer[] = new byte[1024];
                int loadedSize = 0;
                long startTime = System.currentTimeMillis();
                do {

                    // read returns up to 1024 bytes, or -1 at end of stream, which is the only way
                    // out of this loop.
                    int numread = inputStream.read(buffer);
                    if (numread != -1) {
                        fileOutput.write(buffer, 0, numread);
                        loadedSize += numread;
                        gameCenter.loadedFileSize = loadedSize;
                        // Posts at most one update about every 500 ms. For example, a 3-second
                        // download sends roughly six updates. The last chunk may not trigger one;
                        // the completion message sets 100% instead.
                        if (System.currentTimeMillis() - startTime > 500) {
                            // 下载进度更新
                            gameCenter.handler.sendEmptyMessage(LetvGameCenter.PROGRESS_UPDATE);
                            startTime = System.currentTimeMillis();
                        }
                    } else {
                        break;
                    }

                } while (true);

                // The completion message is posted before the installer opens, so the dialog
                // closes first.
                if (apkFile.exists()) {
                    // 下载完成
                    gameCenter.handler.sendEmptyMessage(LetvGameCenter.PROGRESS_COMPLETE);
                    Uri uri = Uri.fromFile(apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK is required when starting an activity from a non-Activity context.
                    // login passes the Application here when the login activity is missing.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                fileOutput.flush();
            }
        } catch (Exception exception) {
            // 下载失败
            gameCenter.handler.sendEmptyMessage(LetvGameCenter.PROGRESS_ERROR);
            exception.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (fileOutput != null)
                    fileOutput.close();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        }
        // Drops the context reference once the thread has finished its work.
        context = null;
    }
}
