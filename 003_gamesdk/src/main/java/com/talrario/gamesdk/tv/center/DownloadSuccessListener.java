/*
 * Declares the callback that receives the file path of a finished download.
 */
package com.talrario.gamesdk.tv.center;

public interface DownloadSuccessListener {
	public void onDownloadSuccess(String apkPath);
}
