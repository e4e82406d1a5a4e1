/*
 * Loads images by URL, keeping decoded bitmaps in a memory cache sized to a quarter of the heap.
 * loadBitmap sends a cached bitmap to a main-thread handler, or else queues a BitmapDownloadTask
 * on a two-thread pool; the handler caches the result and calls the callback. The instance is a
 * lazily built singleton that resetInstance shuts down and drops.
 */
package com.talrario.gamesdk.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载类的单例
 */
@SuppressLint("NewApi")
public final class ImageLoader {

	private static ImageLoader instance = null;

	private ExecutorService executor = null;

	LruCache<String, Bitmap> memoryCache;

	private Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	private ReferenceQueue<Bitmap> referenceQueue = new ReferenceQueue<Bitmap>();

	public boolean released = false;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	private ImageLoader() {
		// Example: a 256 MB heap gives maxMemory / 1024 = 262144 KB, and a quarter of that is a
		// 65536 KB budget.
		final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;
		memoryCache = new BitmapLruCache(this, cacheSize);
	}

	static void sendResult(int what, Handler handler, Bitmap result) {
		Message message = handler.obtainMessage();
		message.obj = result;
		message.what = what;
		handler.sendMessage(message);
	}

	public static void resetInstance() {
		if (instance != null && instance.executor != null) {
			instance.executor.shutdown();
			instance.executor = null;
		}
		instance = null;
	}

	/**
	 * Lazily creates the two-thread pool that downloads bitmaps.
	 */
	private ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (ExecutorService.class) {
				if (executor == null) {
					executor = Executors.newFixedThreadPool(2);
				}
			}
		}
		return executor;
	}

	public final void cacheBitmap(String url, Bitmap bitmap) {
		final Bitmap bMap = memoryCache.get(url);
		if (bMap == null) {
			memoryCache.put(url, bitmap);
		}
	}

	/***
	 * 加载图片并在加载结束后回调callback进行处理
	 */
	public final void loadBitmap(String url, BitmapCallback callback) {
		if (url == null || callback == null) {
			return;
		}
		// The key keeps only word characters, so URLs that differ only in punctuation share one
		// cache entry.
		final String key = url.replaceAll("[^\\w]", "");
		Handler handler = new BitmapResultHandler(this, Looper.getMainLooper(),
				key, callback, url);
		if (memoryCache.get(key) != null) {
			// A cache hit also goes through the handler, so the callback runs on the main thread
			// after this call returns, not inside it.
			sendResult(1, handler, memoryCache.get(key));
		} else {
			getExecutor().execute(new BitmapDownloadTask(this, url, handler));
		}
	}

	public final void clearCache() {
		if (memoryCache != null) {
			if (memoryCache.size() > 0) {
				memoryCache.evictAll();
			}
			// The field is set to null rather than emptied, so only a fresh instance from
			// resetInstance and getInstance has a cache again.
			memoryCache = null;
		}
	}

	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}

}
