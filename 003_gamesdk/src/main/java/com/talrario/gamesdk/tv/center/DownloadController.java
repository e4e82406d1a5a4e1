/*
 * Keeps one process-wide download state built on the system DownloadManager. init creates the
 * singleton once; the constructor opens a private preferences store and registers a receiver for
 * download-complete broadcasts, and getInstance returns null until init has run. startDownload
 * saves the progress handler and hands the URL to a background task, which enqueues or resumes the
 * download and records its id in mDownloadId and the preferences. Listeners added with addListener
 * are told of a finished file through notifySuccess, and reset removes the current download and
 * clears the saved id.
 */
package com.talrario.gamesdk.tv.center;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;

import com.talrario.gamesdk.common.GameLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadController {

	/**
	 * Created by init; stays null until then.
	 */
	private static DownloadController sController;

	Context mContext;
	private ArrayList mListeners = new ArrayList();
	SharedPreferences mDownloadPrefs;
	DownloadManager mDm;
	long mDownloadId;
	Handler mHandler;
	
	static final long DOWNLOAD_ID_DEFAULT_VALUE = 0;
	public static final String DOWNLOAD_ID = "download_id";
	

	/**
	 * Read by the download task when building a request; true allows mobile data as well as Wi-Fi.
	 */
	boolean mMobile = true;
	private BroadcastReceiver mOnCompleteReceiver = new DownloadCompleteReceiver(
			this);

	public static synchronized DownloadController getInstance() {
		return sController;
	}

	static synchronized void init(Context context) {
		if (sController == null) {
			sController = new DownloadController(context);
		}
	}

	private DownloadController(Context context) {
		mContext = context;
		mDownloadPrefs = mContext.getSharedPreferences(
				"game_center_manager_data", Activity.MODE_PRIVATE);
		mDm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		mContext.registerReceiver(mOnCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	void notifySuccess(String filePath) {
		synchronized (mListeners) {
			Iterator i = mListeners.iterator();
			while (i.hasNext()) {
				GameLog.log(this, "--on download success--",
						true, 2);
				DownloadListener l = (DownloadListener) i.next();
				l.onDownloadSuccess(filePath);
			}
		}
	}

	/**
	 * Needs a nonzero download id, so it only takes effect after the task has set mDownloadId.
	 * Unregistering before registering keeps the same observer from being registered twice with
	 * the content resolver.
	 */
	final void registerDownloadObserver(Handler handler) {
		long id = mDownloadId;
		GameLog.log(this, "reg download observer, handler:" + handler,
				true, 2);

		if (mContext != null && id != 0 && handler != null) {
			DownloadProgressObserver observer = DownloadProgressObserver.getInstance(handler);
			observer.bind(mContext, id);
			mContext.getContentResolver().unregisterContentObserver(observer);
			mContext.getContentResolver().registerContentObserver(
					DownloadsUri.DOWNLOADS_URI, true, observer);
		} else {
			GameLog.log(this, "regDownloadChangeObserver error", true, 2);
		}
	}

	final void addListener(DownloadListener listener) {
		synchronized (mListeners) {
			if (listener != null) {
				mListeners.add(listener);
			}
		}
	}

	final void startDownload(String url, Handler handler) {
		this.mHandler = handler;
		new PackageDownloadTask(this).execute(url);
	}

	/**
	 * Clearing the preferences drops the saved id, so the next task enqueues a fresh download
	 * instead of resuming this one.
	 */
	final void reset() {
		mDm.remove(mDownloadId);
		mDownloadPrefs.edit().clear().apply();
	}
}
