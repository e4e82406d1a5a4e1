/*
 * Runs off the main thread to start or resume the controller's single download. If the preferences
 * hold no saved id, it builds a DownloadManager request from the URL, enqueues it, saves the
 * returned id and attaches the progress observer. Otherwise it reloads the saved id, attaches the
 * observer and reads the download's current status. A finished download is resolved to a file path
 * and passed to the controller's listeners. Any exception is logged and reported through the
 * handler given to startDownload.
 */
package com.talrario.gamesdk.tv.center;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.talrario.gamesdk.common.GameLog;

final class PackageDownloadTask extends AsyncTask<String, Void, Void> {
	
	final DownloadController controller;
	
	PackageDownloadTask(DownloadController downloadController) {
		this.controller = downloadController;
	}

	@Override
	protected final Void doInBackground(String... params) {
		try {
			GameLog.log(controller, "--dm package download--", true,
					2);
			// The saved id is the only marker of an earlier download, and it stays in the
			// preferences until reset clears it.
			if (!controller.mDownloadPrefs.contains(DownloadController.DOWNLOAD_ID)) {
				GameLog.log(controller, "--new download task--", true, 2);
				String downloadUrl = params[0];
				GameLog.log(controller, "--url:" + downloadUrl, true,
						2);
				controller.mDm.remove(controller.mDownloadPrefs.getLong(DownloadController.DOWNLOAD_ID, DownloadController.DOWNLOAD_ID_DEFAULT_VALUE));
				
				if(downloadUrl==null){
					GameLog.log(controller, "--error url is null--", true, 2);
					return null;
				}
				
				Uri srcUri = Uri.parse(downloadUrl);
				DownloadManager.Request request = new DownloadManager.Request(
						srcUri);
				// mMobile chooses the allowed networks: false limits the download to Wi-Fi, while
				// true also allows mobile data. Roaming is refused in both cases.
				if (!controller.mMobile) {
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
					GameLog.log(controller, "--only wifi--", true, 2);
					
				} else {
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
							| DownloadManager.Request.NETWORK_MOBILE);
					GameLog.log(controller, "--support mobile--", true,
							2);
				}
				request.setAllowedOverRoaming(false);

				// The MIME type comes from the URL's file extension; an unknown extension gives
				// null.
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				String mimeString = mimeTypeMap
						.getMimeTypeFromExtension(MimeTypeMap
								.getFileExtensionFromUrl(downloadUrl));
				request.setMimeType(mimeString);
				
				request.setShowRunningNotification(false);
				request.setVisibleInDownloadsUi(false);
				
				request.setDestinationUri(null);
				// The id is kept in memory for the observer and committed synchronously to the
				// preferences, so a later task takes the resume branch.
				controller.mDownloadId = controller.mDm.enqueue(request);
				GameLog.log(controller, "--download request--" + controller.mDownloadId,
						true, 2);
				SharedPreferences.Editor prefsEdit = controller.mDownloadPrefs.edit();
				prefsEdit.putLong(DownloadController.DOWNLOAD_ID, controller.mDownloadId);
				prefsEdit.commit();
				controller.registerDownloadObserver(controller.mHandler);
			} else {
				GameLog.log(controller, "--existing download task",
						true, 2);
				controller.mDownloadId = controller.mDownloadPrefs.getLong(DownloadController.DOWNLOAD_ID,
						DownloadController.DOWNLOAD_ID_DEFAULT_VALUE);
				controller.registerDownloadObserver(controller.mHandler);
				GameLog.log(controller, "-- sdk update do job according to status --", true, 2);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(controller.mDownloadId);
				Cursor cursor = controller.mDm.query(query);
				try {
				
				if (cursor.moveToFirst()) {
					int columnIndex = cursor
							.getColumnIndex(DownloadManager.COLUMN_STATUS);
					int status = cursor.getInt(columnIndex);
					
					// Running, pending and paused downloads are only logged, leaving progress
					// reports to the observer, and a failed download is also only logged.
					switch (status) {
					case DownloadManager.STATUS_RUNNING:
					case DownloadManager.STATUS_PENDING:
					case DownloadManager.STATUS_PAUSED:
						GameLog.log(controller, "--downloading--", true,
								2);
						break;
					case DownloadManager.STATUS_SUCCESSFUL:
					{
						GameLog.log(controller, "--download finish--", true,
								2);
						int uriIdx = cursor
								.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
						String fileUri = cursor.getString(uriIdx);
						Uri uri = Uri.parse(fileUri);
						GameLog.log(controller, "--download uri:" + uri, true,
								2);
						String[] proj = { MediaStore.Images.Media.DATA };
						// The cast needs the controller's context to be an Activity; any other
						// context throws, and the catch below turns that into a failure message.
						Cursor actualimagecursor = ((Activity)controller.mContext).managedQuery(uri, proj,
								null, null, null);
						GameLog.log(controller, "cursor is:" + actualimagecursor,
								true, 2);
						int actual_image_column_index = actualimagecursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						actualimagecursor.moveToFirst();
						String img_path = actualimagecursor
								.getString(actual_image_column_index);
						GameLog.log(controller, "--path:" + img_path, true, 2);
						controller.notifySuccess(img_path);
					}
						break;
					case DownloadManager.STATUS_FAILED:
						
						GameLog.log(controller, "--download failed--", true,
								2);
						break;
					}
					
				}
				} finally {
					cursor.close();
				}

			}
		} catch (Exception e) {
			// Reaching here needs the handler passed to startDownload to be non-null, since it
			// receives the failure message.
			GameLog.log(controller, "e:" + e, true, 3);
			// status 4 is the failure that the progress handler reports to its installer
			controller.mHandler.obtainMessage(0, 0, -1, 4).sendToTarget();
		}
		return null;
	}


}
