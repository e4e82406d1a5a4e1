/*
 * Callback that receives the local file path of a completed download.
 */
package com.talrario.gamesdk.tv.center;

public interface DownloadListener {
    void onDownloadSuccess(String filePath);
}
