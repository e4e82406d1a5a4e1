/*
 * Sizes each cached bitmap in kilobytes, as its byte count over 1024, so the KB budget given at
 * construction caps the total.
 */
package com.talrario.gamesdk.common;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap> {
	final ImageLoader owner;

	BitmapLruCache(ImageLoader owner, int maxSizeKB) {
		super(maxSizeKB);
		this.owner = owner;
	}

	@Override
	protected final int sizeOf(String key, Bitmap value) {
		return value.getByteCount() / 1024;
	}
}
