/*
 * Turns content changes on the downloads provider into progress messages on a handler. attach
 * stores the download id and sends one update at once. After that, each onChange schedules
 * ProgressUpdateTask two seconds later, and the task queries bytes, total and status and posts
 * them as one message.
 */
package com.talrario.gamesdk.tv.center;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

public final class DownloadProgressObserver extends ContentObserver {
    private static boolean debugEnabled = true;
    
    private Handler handler;
    
    private Runnable updateTask = new ProgressUpdateTask(this);
    
    private DownloadStatusQuery statusQuery;
    
    private long downloadId;
    
    private Context context;
    
    private static DownloadProgressObserver instance;
    
    private DownloadProgressObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }
    
    /**
     * Only the first handler passed is kept, and later calls return the same observer with its
     * original handler.
     */
    public static synchronized DownloadProgressObserver getInstance(Handler handler) {
        if (instance == null) {
            instance = new DownloadProgressObserver(handler);
        }
        return instance;
    }
    
    final void pushProgress() {
        if (handler == null) {
            return;
        }
        int[] progress = statusQuery.queryProgress(downloadId);
        // The message has what 0, arg1 set to bytes so far and arg2 set to total bytes, and obj
        // holds the boxed status code.
        Message message = handler.obtainMessage(0, progress[0], progress[1], progress[2]);
        
        TvInstallCenter.logDebug("-----mUpdateTask-----" + "mDownloadId:" + downloadId + "  max:" + progress[1]
            + "   progress:" + progress[0] + "  " + "statuscode:" + progress[2], debugEnabled);
        
        handler.sendMessage(message);
    }
    
    public final void attach(Context context, long downloadId) {
        this.context = context;
        this.downloadId = downloadId;
        statusQuery = DownloadStatusQuery.getInstance((DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE));
        // statusQuery has to be set before this push, because pushProgress reads it.
        pushProgress();
    }
    
    @Override
    public final void onChange(boolean selfChange) {
        TvInstallCenter.logDebug("update", debugEnabled);
        if (handler != null) {
            // The same Runnable is posted on each change, so a burst of changes queues several
            // delayed pushes instead of merging them.
            handler.postDelayed(updateTask, 2000);
        }
    }
}
