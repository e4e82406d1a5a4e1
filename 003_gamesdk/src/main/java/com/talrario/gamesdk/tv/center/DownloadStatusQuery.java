/*
 * Reads one download's progress from the download manager as a three-element array holding bytes
 * so far, total bytes and status. A single shared instance wraps the first DownloadManager passed
 * in.
 */
package com.talrario.gamesdk.tv.center;

import android.app.DownloadManager;
import android.database.Cursor;

public final class DownloadStatusQuery {
    
    private static DownloadStatusQuery instance;
    
    private DownloadManager downloadManager;
    
    private DownloadStatusQuery(DownloadManager dm) {
        downloadManager = dm;
    }
    
    /**
     * Later calls ignore their argument and return the existing instance.
     */
    public static synchronized DownloadStatusQuery getInstance(DownloadManager dm) {
        if (instance == null) {
            instance = new DownloadStatusQuery(dm);
        }
        return instance;
    }
    
    public final int[] queryProgress(long downloadId) {
        int[] result = new int[3];
        // Bytes and total stay -1 and status stays 0 when the query gives no cursor or no row for
        // the id.
        result[0] = -1;
        result[1] = -1;

        Cursor cursor = null;
        /**
         * This class may be used to filter download manager queries.
         * 这个类用来过滤下载管理的查询
         */
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try {
            cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            }
            
        } finally {
            if (cursor != null) {
                // The close sits in finally, so the cursor is released even when a column lookup
                // throws.
                cursor.close();
            }
        }
        return result;
    }
}
