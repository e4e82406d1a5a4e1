/*
 * Runs on ImageLoader's pool to fetch one image over HTTP and decode it. It then posts the bitmap
 * with what code 0 to the result handler, which caches it and calls back; a non-200 status or an
 * I/O failure posts null instead.
 */
package com.talrario.gamesdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class BitmapDownloadTask implements Runnable {
	final ImageLoader imageLoader;
	private final String url;
	private final Handler handler;

	BitmapDownloadTask(ImageLoader loader, String url, Handler handler) {
		this.imageLoader = loader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;
		try {
			URL myFileUrl = new URL(url);
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			// BitmapFactory.decodeStream returns null for data it cannot decode, so such a body
			// also reaches the handler as null.
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				try {
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					ImageLoader.sendResult(0, handler, bitmap);
				} finally {
					is.close();
				}
			} else {
				ImageLoader.sendResult(0, handler, null);
			}
		} catch (MalformedURLException e) {

			ImageLoader.sendResult(0, handler, null);
		} catch (IOException e) {

			ImageLoader.sendResult(0, handler, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
