/*
 * Lazily created singleton that holds the latest downloaded QR bitmap, the bitmap before it, and
 * the session ID. loadQrImage starts a DownloadQrTask that fills these fields, and getBitmap and
 * getSessionId read them back.
 */
package com.talrario.gamesdk.tv.utils;

import android.graphics.Bitmap;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

public final class QrImageDownloader
{
	private static QrImageDownloader instance = null;

	Bitmap bitmap = null;

	Bitmap oldBitmap = null;

	String sessionId = null;

	private QrImageDownloader()
	{
	}

	public static synchronized QrImageDownloader getInstance()
	{
		if (instance == null)
			instance = new QrImageDownloader();
		return instance;
	}

	public final Bitmap getBitmap()
	{
		return bitmap;
	}

	public final String getSessionId()
	{
		return sessionId;
	}

	protected static void logDebug(String msg)
	{
		GameLog.log("QcodeImageDownloader", msg, BillingSDK.DEBUG, 2);
	}

	protected static void logInfo(String msg)
	{
		GameLog.log("QcodeImageDownloader", msg, true, 3);
	}

	/**
	 * Each call starts a new task that writes the same shared fields.
	 */
	public final void loadQrImage(String url, OnImageLoadListener listener)
	{
		(new DownloadQrTask(this, listener)).execute(new String[] {
			url
		});
	}
}
