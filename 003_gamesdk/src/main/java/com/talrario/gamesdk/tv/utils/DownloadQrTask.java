/*
 * Downloads an image on an AsyncTask worker and stores it in the shared QrImageDownloader. The
 * worker fetches the URL, records the hRet and SessionID response headers, and decodes the body
 * into the owner's bitmap while keeping the previous one in oldBitmap. On the UI thread,
 * onPostExecute then restores or recycles that older bitmap and passes a result code to the
 * listener.
 */
package com.talrario.gamesdk.tv.utils;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.talrario.gamesdk.common.GameLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

final class DownloadQrTask extends AsyncTask
{
	final QrImageDownloader owner;

	private OnImageLoadListener listener;

	public DownloadQrTask(QrImageDownloader qrImageDownloader, OnImageLoadListener listener)
	{
		owner = qrImageDownloader;
		this.listener = listener;
	}

	private String downloadBitmap(String urls[])
	{
		InputStream input = null;
		ByteArrayOutputStream output = null;
		// -1 marks failure. It is returned for a null URL and set in the catch block; otherwise
		// the hRet header value is returned, or null if that header is absent.
		String result = "-1";

		if (urls[0] == null)
		{
			QrImageDownloader.logInfo("qcodeurl is null!!!");
			return result;
		}
		QrImageDownloader.logDebug("qcodeurl ==" + urls[0]);
		HttpURLConnection connection = null;
		try
		{
			URL url = new URL(urls[0]);
			connection = (HttpURLConnection)url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.connect();
			Iterator iterator = connection.getHeaderFields().entrySet().iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				Map.Entry entry = (Map.Entry)iterator.next();
				QrImageDownloader.logDebug((new StringBuilder("Header Key : ")).append((String)entry.getKey()).append(" ,Value : ").append(entry.getValue()).toString());
			} while(true);
			result = connection.getHeaderField("hRet");
			owner.sessionId = connection.getHeaderField("SessionID");
			// Without a Content-Type header the body is not read and the owner's bitmap stays as
			// it was.
			if(connection.getHeaderField("Content-Type")!=null)
			{
				byte buffer[] = new byte[0x400];
				output = new ByteArrayOutputStream();
				input = connection.getInputStream();
				// Copies the body in 1024-byte chunks until read reports end of stream.
				for(int read = input.read(buffer); read > 0; read = input.read(buffer))
					output.write(buffer, 0, read);

				Log.d("QcodeImageDownloader", (new StringBuilder("os size: ")).append(output.size()).toString());
				// The current bitmap is saved as oldBitmap before decoding so onPostExecute can
				// fall back to it. decodeByteArray returns null for bytes it cannot decode, which
				// leads to that fallback.
				owner.oldBitmap = owner.bitmap;
				owner.bitmap = BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.size());
			}
		}catch(Exception exception){
			QrImageDownloader.logInfo("ImageDownloadergetBitmap catch Exception.");
			QrImageDownloader.logInfo((new StringBuilder("message==")).append(exception.getMessage()).toString());
			result = "-1";
		} finally {
			// Runs on success and on failure, so the streams and the connection are released
			// either way.
			try
			{
				if(input != null)
					input.close();
				if(output != null)
					output.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			if(connection != null)
				connection.disconnect();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return downloadBitmap((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String code = (String)result;

		// On failure keep showing the previous bitmap, otherwise free it.
		if (owner.bitmap == null)
		{
			// Success needs a bitmap, so even a valid hRet becomes -1 here.
			code = "-1";
			owner.bitmap = owner.oldBitmap;
			owner.oldBitmap = null;
		} else
		{
			if(owner.oldBitmap != null && !owner.oldBitmap.isRecycled())
			{
				owner.oldBitmap.recycle();
			}
		}
		if(listener != null){
			listener.onImageLoaded(code);
		}else{
			GameLog.log(owner, "has no OnImageLoadListener instance", true, 3);
		}

	}
}
