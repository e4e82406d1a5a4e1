/*
 * Reads one DownloadManager row by id and returns its bytes downloaded, total bytes and status as
 * a three-element array. The shared instance keeps the manager passed to the first getInstance
 * call; managers passed in later calls are ignored.
 */
package com.talrario.gamesdk.tv.center;

import android.app.DownloadManager;
import android.database.Cursor;

public final class DownloadProgressQuery {
	
	private DownloadManager mDM;
	private static DownloadProgressQuery query;

	private DownloadProgressQuery(DownloadManager manager) {
		mDM = manager;
	}

	public static synchronized DownloadProgressQuery getInstance(DownloadManager manager){
		if(query == null){
			query = new DownloadProgressQuery(manager);
		}
		
		return query;
	}

	public final int[] queryProgress(long downloadId) {

		// The defaults -1, -1 and 0 come back unchanged when the cursor is null or no row matches
		// the id, so a caller can tell a missing download from one still at zero bytes.
		int[] progress = { -1, -1, 0 };
		 DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
	        Cursor cursor = null;
	        try {
	            cursor = mDM.query(query);
	            if (cursor == null) {
	                return progress;
	            }
	            if (cursor.moveToFirst()) {
	                progress[0] = cursor.getInt(cursor
	                    .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
	                progress[1] = cursor.getInt(cursor
	                    .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
	                progress[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
	            }
	        } finally {
	            if (cursor != null) {
	                cursor.close();
	            }
	        }
		return progress;
	}

}
