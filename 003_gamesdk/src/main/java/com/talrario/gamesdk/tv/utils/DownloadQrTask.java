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

/**
 * Downloads the QR image, records the session id, and reports the hRet header to the listener.
 */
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
		InputStream inputstream = null;
		ByteArrayOutputStream bytearrayoutputstream = null;
		// "-1" is returned for a null URL or for any exception.
		String s = "-1";

		if (urls[0] == null)
		{
			QrImageDownloader.logInfo("qcodeurl is null!!!");
			return s;
		}
		QrImageDownloader.logDebug("qcodeurl ==" + urls[0]);
		HttpURLConnection httpconnection = null;
		try
		{
			URL url = new URL(urls[0]);
			httpconnection = (HttpURLConnection)url.openConnection();
			httpconnection.setDoInput(true);
			httpconnection.setDoOutput(true);
			httpconnection.setConnectTimeout(30000);
			httpconnection.setReadTimeout(30000);
			httpconnection.connect();
			Iterator iterator = httpconnection.getHeaderFields().entrySet().iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				Map.Entry entry = (Map.Entry)iterator.next();
				QrImageDownloader.logDebug((new StringBuilder("Header Key : ")).append((String)entry.getKey()).append(" ,Value : ").append(entry.getValue()).toString());
			} while(true);
			// The result is the hRet header, or null when the response lacks it.
			s = httpconnection.getHeaderField("hRet");
			// The session id is replaced even when no body is read.
			owner.sessionId = httpconnection.getHeaderField("SessionID");
			// The body is read only when Content-Type is present; otherwise the bitmap is left as
			// it was.
			if(httpconnection.getHeaderField("Content-Type")!=null)
			{
				byte buffer[] = new byte[0x400];
				bytearrayoutputstream = new ByteArrayOutputStream();
				inputstream = httpconnection.getInputStream();
				for(int read = inputstream.read(buffer); read > 0; read = inputstream.read(buffer))
					bytearrayoutputstream.write(buffer, 0, read);

				Log.d("QcodeImageDownloader", (new StringBuilder("os size: ")).append(bytearrayoutputstream.size()).toString());
				// The previous bitmap is kept so onPostExecute can put it back on failure or
				// recycle it.
				owner.oldBitmap = owner.bitmap;
				// decodeByteArray yields null for data it cannot decode, which onPostExecute
				// treats as failure.
				owner.bitmap = BitmapFactory.decodeByteArray(bytearrayoutputstream.toByteArray(), 0, bytearrayoutputstream.size());
			}
		}catch(Exception exception){
			QrImageDownloader.logInfo("ImageDownloadergetBitmap catch Exception.");
			QrImageDownloader.logInfo((new StringBuilder("message==")).append(exception.getMessage()).toString());
			s = "-1";
		} finally {
			try
			{
				if(inputstream != null)
					inputstream.close();
				if(bytearrayoutputstream != null)
					bytearrayoutputstream.close();
			}
			catch (IOException ioexception)
			{
				ioexception.printStackTrace();
			}
			if(httpconnection != null)
				httpconnection.disconnect();
		}
		return s;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return downloadBitmap((String[])params);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		String s = (String)obj;

		// On failure keep showing the previous bitmap, otherwise free it.
		if (owner.bitmap == null)
		{
			s = "-1";
			owner.bitmap = owner.oldBitmap;
			owner.oldBitmap = null;
		} else
		{
			if(owner.oldBitmap != null && !owner.oldBitmap.isRecycled())
			{
				// After recycling, the old bitmap's pixels are freed and it must not be drawn
				// again.
				owner.oldBitmap.recycle();
			}
		}
		if(listener != null){
			listener.onImageLoaded(s);
		}else{
			GameLog.log(owner, "has no OnImageLoadListener instance", true, 3);
		}

	}
}
