package com.garletor.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garletor.data.LoginStore;
import com.garletor.net.message.MsgBase;
import com.garletor.net.message.MsgLogin;
import com.garletor.net.message.MsgSession;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the login server: form POSTs to &lt;server&gt;/&lt;call&gt;, JSON replies read into the given
 * message class, answered on the main thread. The server is the system property garletor.login.server
 * (default http://127.0.0.1:8090) until a session reply moves it (setServerUrl).
 */
public final class NetClient {
	public static final String SERVER_SETTING = "garletor.login.server";
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static String movedServerUrl;

	public static void setServerUrl(String url) {
		movedServerUrl = url;
	}

	/** MsgSession: (appId, appKey); MsgLogin: SMS code login (phone, code, sessionId); else send a code (phone). */
	public static void request(Context context, BaseCallback callback, Class<? extends MsgBase> type,
			String... args) {
		if (type == MsgSession.class) {
			post(context, callback, type, "session", "appId", args[0], "appKey", args[1]);
		} else if (type == MsgLogin.class) {
			post(context, callback, type, "login", "phone", args[0], "code", args[1], "sessionId", args[2]);
		} else {
			post(context, callback, type, "sms", "phone", args[0]);
		}
	}

	public static void requestPwdLogin(Context context, BaseCallback callback, Class<? extends MsgBase> type,
			String phone, String password, String sessionId) {
		post(context, callback, type, "pwdlogin", "phone", phone, "password", password, "sessionId", sessionId);
	}

	public static void loginWithGame(Context context, BaseCallback callback, Class<? extends MsgBase> type,
			String sessionId, String gId) {
		post(context, callback, type, "gamelogin", "sessionId", sessionId, "gId", gId);
	}

	public static void requestForumUrl(Context context, BaseCallback callback, Class<? extends MsgBase> type,
			int tab) {
		MsgSession.Session session = LoginStore.getLoginState().getSession();
		post(context, callback, type, "forum", "sessionId", session == null ? null : session.sessionId,
				"tab", String.valueOf(tab));
	}

	private static void post(final Context context, final BaseCallback callback,
			final Class<? extends MsgBase> type, final String call, final String... params) {
		final String server = movedServerUrl != null ? movedServerUrl
				: System.getProperty(SERVER_SETTING, "http://127.0.0.1:8090");
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = -1;
				Object reply;
				HttpURLConnection connection = null;
				try {
					StringBuilder form = new StringBuilder();
					for (int i = 0; i < params.length; i += 2) {
						if (params[i + 1] != null) {
							form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
									.append(URLEncoder.encode(params[i + 1], "UTF-8"));
						}
					}
					connection = (HttpURLConnection) new URL(server + "/" + call).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					status = connection.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP " + status);
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
					in.close();
					reply = new Gson().fromJson(body.toString("UTF-8"), type);
					if (reply == null) {
						throw new IOException("empty reply");
					}
				} catch (Exception e) {
					reply = e;
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				final Object result = reply;
				final int errorType = status;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (result instanceof Exception) {
							callback.onError(context, String.valueOf(((Exception) result).getMessage()), errorType);
						} else {
							callback.onSuccess(context, result);
						}
					}
				});
			}
		}).start();
	}
}
