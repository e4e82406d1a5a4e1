/*
 * Manages one tracked download through the system DownloadManager. init creates the single
 * instance and registers DownloadCompleteReceiver, and startDownload stores the progress handler
 * and runs DownloadTask on a worker thread. The task either enqueues a new request and saves its
 * id in private preferences, or, when an id is already saved, tracks that download again and
 * reports it at once if it has already finished. Progress goes through DownloadProgressObserver to
 * the handler, and successful downloads are resolved to a file path and passed to the registered
 * DownloadSuccessListeners.
 */
package com.talrario.gamesdk.tv.center;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.talrario.gamesdk.common.GameLog;

import java.util.ArrayList;

/**
 * <p>
 * ClassName:GameDownloader
 * </p>
 * <p>
 * Function: 下载
 * </p>
 */
public final class GameDownloader {
    /**
     * Null until init is called, because getInstance does not create it.
     */
    private static  GameDownloader instance;
    
    private   Handler handler;
    
    /**
     * Registered in the constructor, and it reads prefs, downloadManager and context directly.
     */
    private BroadcastReceiver receiver = new DownloadCompleteReceiver(this);
    
    /**
     * Guarded by synchronizing on the list itself in addListener and notifySuccess.
     */
    private  ArrayList<DownloadSuccessListener> listeners = new ArrayList<DownloadSuccessListener>();
    
    Context context;
    
    SharedPreferences prefs;
    
    DownloadManager downloadManager;
    
    /**
     * Zero means no download is tracked, and registerObserver returns early in that case.
     */
    private long downloadId;
    
    /**
     * Nothing in this class changes it, so requests allow both Wi-Fi and mobile networks.
     */
    private  boolean mobileAllowed = true;
    
    final class DownloadTask extends AsyncTask<String, Void, Void> {
        private Void download(String... params) {
            
            try {
                GameLog.logDebug(GameDownloader.this, "--dm package download--", true);
                // A saved id means a download was already started, possibly before the app
                // restarted, so it is tracked again instead of being enqueued twice.
                if (!prefs.contains("download_id")) {
                    
                    GameLog.logDebug(GameDownloader.this, "--new download task--", true);
                    String url = params[0];
                    
                    GameLog.logDebug(GameDownloader.this, "--url:" + url, true);
                    DownloadManager.Request req;
                    downloadManager.remove(prefs.getLong("download_id", 0));
                    
                    // A null url is only logged, so nothing is enqueued and no message reaches the
                    // handler.
                    if (url == null) {
                        GameLog.logDebug(GameDownloader.this, "--error url is null--", true);
                    } else {
                        
                        Uri uri = Uri.parse(url);
                        
                        req = new DownloadManager.Request(uri);
                        
                        if (!mobileAllowed) {
                            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                            GameLog.logDebug(GameDownloader.this, "--only wifi--", true);
                        } else {
                            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);
                            GameLog.logDebug(GameDownloader.this, "--support mobile--", true);
                        }
                        
                        req.setAllowedOverRoaming(false);
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The MIME type comes from the URL's file extension, and an unknown
                        // extension gives null.
                        String mimeString =
                            mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                        req.setMimeType(mimeString);
                        req.setShowRunningNotification(false);
                        req.setVisibleInDownloadsUi(false);
                        // With a null destination the file stays in the download manager's default
                        // location.
                        req.setDestinationUri(null);
                        // This id is what the saved preference, the observer and the completion
                        // broadcast check all match against.
                        downloadId = downloadManager.enqueue(req);
                        GameLog.logDebug(GameDownloader.this, "--download request--" + downloadId, true);
                        
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("download_id", downloadId);
                        // apply writes to disk asynchronously, but the in-memory preferences
                        // already hold the id for DownloadCompleteReceiver.
                        editor.apply();
                        // Registration needs the non-zero downloadId just set and the handler
                        // stored by startDownload.
                        registerObserver(handler);
                        
                    }
                    
                } else {
                    // 已经有下载任务
                    GameLog.logDebug(GameDownloader.this, "--existing download task", true);
                    
                    downloadId = prefs.getLong("download_id", 0);
                    // The observer is registered before the status check, so progress messages
                    // flow while the download is still running.
                    registerObserver(handler);
                    
                    // 判定下载状态
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    try {
                    if (cursor.moveToFirst()) {
                        int statusCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (statusCode) {
                            case DownloadManager.STATUS_PAUSED:
                            case DownloadManager.STATUS_PENDING:
                            case DownloadManager.STATUS_RUNNING:
                                GameLog.logDebug(GameDownloader.this, "--downloading--", true);
                                break;
                            // An already finished download is reported to listeners here without
                            // waiting for a broadcast.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                GameLog.logDebug(GameDownloader.this, "--download finish--", true);
                                Uri uri =
                                    Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                GameLog.logDebug(GameDownloader.this, "--download uri:" + uri, true);
                                String[] proj = {MediaStore.Images.Media.DATA};
                                // This uses the same path resolution as DownloadCompleteReceiver,
                                // so the context must be an Activity.
                                Cursor mediaCursor = ((Activity)context).managedQuery(uri, proj, null, null, null);
                                GameLog.logDebug(GameDownloader.this, "cursor is:" + mediaCursor, true);
                                @SuppressWarnings("deprecation")
                                int columnIndex = mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                mediaCursor.moveToFirst();
                                String path = mediaCursor.getString(columnIndex);
                                GameLog.logDebug(GameDownloader.this, "--path:" + path, true);
                                notifySuccess(path);
                                break;
                            case DownloadManager.STATUS_FAILED:
                                // 下载失败
                                GameLog.logDebug(GameDownloader.this, "--download failed--", true);
                                break;
                            default:
                                break;
                        }
                    }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // Any exception ends here, including a failed Activity cast or a null cursor.
                GameLog.logError(GameDownloader.this, "e:" + e, true);
                // status 4 is the failure that the progress handler reports to its installer
                handler.obtainMessage(0, 0, -1, 4).sendToTarget();
            }
            return null;
        }
        
        @Override
        protected final Void doInBackground(String... params) {
            // Runs download on the AsyncTask worker thread, and the result is always null.
            return download(params);
        }
    }
    
    private GameDownloader(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("game_center_manager_data", Context.MODE_PRIVATE);
        downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // No code in this class unregisters the receiver, so it stays registered as long as the
        // context allows.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    
    /**
     * Called from DownloadCompleteReceiver and from DownloadTask's worker thread, so listeners may
     * run on either thread.
     */
    final void notifySuccess(String uri) {
        synchronized (listeners) {
            for (DownloadSuccessListener l : listeners) {
                GameLog.logDebug(GameDownloader.this, "--on download success--", true);
                l.onDownloadSuccess(uri);
            }
        }
    }
    
    final void registerObserver(Handler handler) {
        
        GameLog.logDebug(GameDownloader.this, "reg download observer, handler:" + handler, true);
        // A null context or handler, or a zero id, leaves nothing to report to, so progress
        // tracking is skipped.
        if (context == null || downloadId == 0 || handler == null) {
            GameLog.logDebug(GameDownloader.this, "regDownloadChangeObserver error", true);
            return;
        }
        
        DownloadProgressObserver observer = DownloadProgressObserver.getInstance(handler);
        // attach sends one progress message right away, before the observer is registered.
        observer.attach(context, downloadId);
        // Unregistering first keeps the single observer from being registered twice when tracking
        // restarts.
        context.getContentResolver().unregisterContentObserver(observer);
        // true means changes to any single download row under this URI also trigger onChange.
        context.getContentResolver().registerContentObserver(DownloadsContract.downloadsUri, true, observer);
    }
    
    /**
     * Returns null until init has run.
     */
    public static synchronized GameDownloader getInstance() {
        return instance;
    }
    
    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new GameDownloader(context);
        }
    }
    
    /**
     * Null listeners are skipped, but a duplicate is added again and is then notified twice.
     */
    final void addListener(DownloadSuccessListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }
    
    /**
     * The handler replaces any earlier one here, while DownloadProgressObserver keeps the handler
     * it was first created with.
     */
    final void startDownload(String url, Handler handler) {
        this.handler = handler;
        DownloadTask download = new DownloadTask();
        // Each call starts a new task, and while an id is saved the task only resumes tracking.
        download.execute(url);
    }
    
  

    /**
     * Clears the whole preferences file, so the next startDownload enqueues a new request, while
     * the downloadId field keeps its old value.
     */
    final void clearDownload() {
        downloadManager.remove(downloadId);
        prefs.edit().clear().apply();
    }
    
    
}
