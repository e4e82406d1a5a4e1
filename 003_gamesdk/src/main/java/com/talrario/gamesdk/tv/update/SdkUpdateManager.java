package com.talrario.gamesdk.tv.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

public final class SdkUpdateManager {
	private static SdkUpdateManager instance;
	static SharedPreferences prefs;
	static DownloadManager downloadManager;
	static Context appContext;
	private ArrayList<IOnDownloadSuccessListener> listeners = new ArrayList<IOnDownloadSuccessListener>();
	private boolean mobileAllowed = true;
	BroadcastReceiver receiver = new DownloadCompleteReceiver(this);
	UpdateConfig config;
	private String pluginName;

	private SdkUpdateManager(Context context) {
		appContext = context;
		prefs = context.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
		downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		context.registerReceiver(receiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		config = UpdateConfig.getInstance().init(context);
	}

	public static synchronized SdkUpdateManager getInstance() {
		return instance;
	}

	private static String computeFileMd5(File file) {
		String md5 = null;
		if (file.isFile()) {
			byte[] buffer = new byte[1024];
			MessageDigest digest;
			FileInputStream inputStream = null;
			try {
				digest = MessageDigest.getInstance("MD5");
				inputStream = new FileInputStream(file);
				do {
					int count = inputStream.read(buffer, 0, 1024);
					if (count == -1) {
						break;
					}
					digest.update(buffer, 0, count);
				} while (true);
			} catch (Exception e) {
				e.printStackTrace();
				return md5;
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ignored) {
					}
				}
			}
			md5 = new BigInteger(1, digest.digest()).toString(16);
		}
		return md5;
	}

	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new SdkUpdateManager(context);
		}
	}

	// Acts on the current state of the given download; a finished download is copied to the plugin path.
	static void handleDownloadStatus(SdkUpdateManager manager, long downloadId) {
		GameLog.logDebug(manager, "-- sdk update do job according to status --", true);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		if (cursor.moveToFirst()) {
			int status = cursor.getInt(cursor
					.getColumnIndex(DownloadManager.COLUMN_STATUS));
			switch (status) {
			case DownloadManager.STATUS_PAUSED:
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:

				GameLog.logDebug(manager, "--downloading--", true);
				break;

			case DownloadManager.STATUS_SUCCESSFUL:
				GameLog.logDebug(manager, "--download finish--", true);
				String uriString = cursor
						.getString(cursor
								.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				Uri sourceUri = Uri.parse(uriString);
				GameLog.logDebug(manager, "--download uri:" + sourceUri, true);
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor actualCursor = ((Activity) appContext)
						.managedQuery(sourceUri, proj, null, null, null);
				GameLog.logDebug(manager, "cursor is:" + actualCursor, true);
				int column_index = actualCursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				actualCursor.moveToFirst();
				String srcPath = actualCursor.getString(column_index);
				GameLog.logDebug(manager, "--path:" + srcPath, true);
				File sourceFile = new File(srcPath);
				GameLog.logDebug(manager, "name:" + sourceFile.getName(), true);
				String desPath = manager.config.getDownloadPath() + "/"
						+ manager.getPluginName() + "_"
						+ Base64.encodeToString(
								encryptRsa(computeFileMd5(sourceFile)),
								0).replace('/', 'r').substring(0, 16) + ".apk";
				GameLog.logDebug(manager, "--despath:" + desPath, true);
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("download_id");
				if (manager.copyFile(srcPath, desPath)) {
					sourceFile.delete();
					editor.putString("current_plugin_name",
							manager.getPluginName());
					editor.putString("current_plugin_path", desPath);
				}
				editor.apply();
				CampaignLauncher.showUpdateTip(appContext);
				appContext.unregisterReceiver(manager.receiver);
				break;

			case DownloadManager.STATUS_FAILED:
				prefs.edit().remove("download_id").apply();
				GameLog.logDebug(manager, "--download failed--", true);
				appContext.unregisterReceiver(manager.receiver);
				break;

			default:
				GameLog.logDebug(manager, "no handler for " + status, true);
				appContext.unregisterReceiver(manager.receiver);
				break;
			}
		}
		cursor.close();
	}

	private static void copyStream(InputStream inStream, OutputStream outStream)
			throws IOException {
		byte[] buffer = new byte[1024];
		while (true) {
			int byteCount = inStream.read(buffer);
			if (byteCount == -1) {
				return;
			}
			outStream.write(buffer, 0, byteCount);
		}
	}

	private boolean closeQuietly(Closeable closeable) {
		boolean result = true;
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				GameLog.logError(this, "close stream error", true);
				result = false;
			}
		}
		return result;
	}

	private boolean copyFile(String src, String des) {
		boolean flag;
		FileInputStream inStream = null;
		FileOutputStream outStream = null;
		File srcFile = new File(src);
		try {
			inStream = new FileInputStream(srcFile);
			File desFile = new File(des);
			if (!desFile.exists()) {
				desFile.getParentFile().mkdir();
				desFile.createNewFile();
			}
			outStream = new FileOutputStream(desFile);
			copyStream(inStream, outStream);
			flag = true;
		} catch (FileNotFoundException e) {
			GameLog.logError(this, "--file not found--", true);
			e.printStackTrace();
			flag = false;
		} catch (IOException e) {
			GameLog.logError(this, "--io exception--", true);
			e.printStackTrace();
			flag = false;
		} finally {
			closeQuietly(inStream);
			closeQuietly(outStream);
		}
		if (flag) {
			GameLog.logDebug(this, "--copy success--", true);
		}
		return flag;
	}

	static byte[] encryptRsa(String message) {
		byte[] b_rs = null;

		try {

			byte[] b_src = message.getBytes("UTF-8");
			Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
			c.init(1, loadPublicKey());
			int i = 0;
			int len = b_src.length;
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			while ((len - i * 117) > 0) {
				byte[] block;
				if (len - i * 117 > 117) {
					block = c.doFinal(b_src, i * 117, 117);
				} else {
					block = c.doFinal(b_src, i * 117, len - i * 117);
				}
				buffer.write(block, 0, block.length);
				i++;
			}
			b_rs = buffer.toByteArray();
			buffer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b_rs;
	}

	final String getPluginName() {
		return (pluginName != null) ? pluginName : "unnamed_plugin";
	}

	private static RSAPublicKey loadPublicKey() {
		RSAPublicKey rsaPublicKey = null;
		try {
			BigInteger modulus = new BigInteger(
					"150808276043537699605358846072312914869842808594162390871086312048949204631805013978998760205093332069148225862172175866347212142962914766959575539799366361349724821742546993501773933214610779001047593886481562780461633463007911022064878961810666474308226435910532404284606715263947573190833670625874726856001");
			BigInteger exponent = new BigInteger("65537");
			rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
					.generatePublic(
							new RSAPublicKeySpec(modulus,
									exponent));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rsaPublicKey;
	}

	public final void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public final void startDownload(String url) {
		GameLog.logDebug(this, "--download:url:" + url, true);
		new DownloadTask().execute(new String[] { url });
	}

	final class DownloadTask extends AsyncTask<String, Void, Void> {
		private Void download(String... urls) {
			try {
				GameLog.logDebug(SdkUpdateManager.this, "--sdk download--",
						true);
				if (!prefs.contains("download_id")) {
					GameLog.logDebug(SdkUpdateManager.this,
							"--new download task--", true);
					String url = urls[0];
					GameLog.logDebug(SdkUpdateManager.this, "--url:" + url,
							true);
					downloadManager.remove(prefs.getLong("download_id", 0));
					if (url == null) {
						GameLog.logDebug(SdkUpdateManager.this,
								"--error url is null--", true);
					} else {
						Uri uri = Uri.parse(url);
						DownloadManager.Request request = new DownloadManager.Request(uri);
						if (!mobileAllowed) {
							request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
							GameLog.logDebug(SdkUpdateManager.this,
									"--only wifi--", true);
						} else {
							request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
									| DownloadManager.Request.NETWORK_WIFI);
							GameLog.logDebug(SdkUpdateManager.this,
									"--support mobile--", true);
						}
						request.setAllowedOverRoaming(false);
						String mimeString = MimeTypeMap.getSingleton()
								.getMimeTypeFromExtension(
										MimeTypeMap.getFileExtensionFromUrl(url));
						request.setMimeType(mimeString);
						request.setShowRunningNotification(false);
						request.setVisibleInDownloadsUi(false);
						request.setDestinationUri(null);
						long downloadRequestId = downloadManager.enqueue(request);
						GameLog.logDebug(SdkUpdateManager.this,
								"--download request--" + downloadRequestId,
								true);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putLong("download_id", downloadRequestId);
						editor.apply();
					}
				} else {
					GameLog.logDebug(SdkUpdateManager.this,
							"--existing download task", true);
					long downloadId = prefs.getLong("download_id", 0);
					handleDownloadStatus(SdkUpdateManager.this, downloadId);
				}
			} catch (Exception ex) {
				GameLog.logError(SdkUpdateManager.this, "e:" + ex,
						true);
				GameLog.logError(SdkUpdateManager.this, "mDownloadManager:"
						+ downloadManager, true);
				GameLog.logError(SdkUpdateManager.this, "mSharedPreferences:"
						+ prefs, true);
			}
			return null;
		}

		@Override
		protected final Void doInBackground(String... urls) {
			return download(urls);
		}
	}
}
