/*
 * Delivers one image load result on the looper it is given: what code 0 carries a fresh download,
 * code 1 a bitmap already in the memory cache. Nothing is delivered once the loader is marked
 * released.
 */
package com.talrario.gamesdk.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BitmapResultHandler extends Handler {
	final ImageLoader imageLoader;
	private final String key;
	private final ImageLoader.BitmapCallback callback;
	private final String url;

	BitmapResultHandler(ImageLoader imageLoader, Looper looper, String key,
			ImageLoader.BitmapCallback callback, String url) {
		super(looper);
		this.imageLoader = imageLoader;
		this.key = key;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (imageLoader.released) {
			return;
		}
		switch (msg.what) {
		case 0:
			Bitmap bitmap = (Bitmap) msg.obj;
			if (bitmap != null) {
				// The downloaded bitmap is cached and then read back from the cache; cacheBitmap
				// only stores it when the key is empty, so a bitmap already there is the one
				// returned.
				imageLoader.cacheBitmap(key, (Bitmap) msg.obj);
				callback.onBitmapLoaded(imageLoader.memoryCache.get(key));
			} else {
				callback.onBitmapLoaded((Bitmap) msg.obj);
			}
			break;
		case 1:
			callback.onBitmapLoaded((Bitmap) msg.obj);
		}

	}
}
