package com.talrario.gamesdk.tv.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.talrario.billingsdk.domain.ReportInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.utils.XmlParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public final class UpdateChecker {
	private static Context appContext;
	private static UpdateChecker instance;
	private String imei = "@@@@@@@@@@@@@@@";// 针对异常情况，填充15位长度字符串
	private String imsi = "@@@@@@@@@@@@@@@";// 针对异常情况，填充15位长度字符串

	private UpdateChecker(Context context) {
		appContext = context;
	}

	public static synchronized UpdateChecker getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateChecker(context);
		}
		return instance;
	}

	private static void reportUpdateLog(String eventId) {
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		String diff = String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000);
		TvHomeSDK.getReportInfo().setEventInvokeTime(diff);
		TvHomeSDK.getReportInfo().setEventType("14");
		TvHomeSDK.getReportInfo().setEventId(eventId);
		TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.readBindNumberFromSdcard());
		Message msg = Message.obtain();
		msg.what = 46;
		msg.obj = TvHomeSDK.cloneReportInfo();
		GameLog.logDebug(instance, "reportUpdateLog: " + msg.obj.toString(), BillingSDK.DEBUG);
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
	}

	private List<BasicNameValuePair> buildRequestParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        
		params.add(new BasicNameValuePair("type", "7"));
		params.add(new BasicNameValuePair("versionCode", "17004"));
		ReportInfo info = TvHomeSDK.getReportInfo();
		if (info != null) {
			imei = info.getImei();
			imsi = info.getImsi();
			params.add(new BasicNameValuePair("cpId", info.getCpid()));
			params.add(new BasicNameValuePair("contentId", info.getContentId()));
			params.add(new BasicNameValuePair("channelId", info.getChannelId()));
			params.add(new BasicNameValuePair("gamePkgName", info.getPackageName()));
			params.add(new BasicNameValuePair("gameVerName", info.getVersionName()));
			params.add(new BasicNameValuePair("gameVerCode", info.getVersionCode()));
			params.add(new BasicNameValuePair("imei", info.getImei()));
			params.add(new BasicNameValuePair("brand", info.getBrand()));
			params.add(new BasicNameValuePair("model", info.getModel()));
			params.add(new BasicNameValuePair("os", info.getOs()));
			params.add(new BasicNameValuePair("sdkVersion", info.getSdkVer()));
			params.add(new BasicNameValuePair("sdkType", "001"));
			params.add(new BasicNameValuePair("sdkSessionId", info.getSdkSessionId()));
			params.add(new BasicNameValuePair("networkType", LogReportUtil.getSubNetwork(appContext)));
		}
		// 系统参数
		String phoneNumber = UserDataStore.getPhoneNumber(appContext);
		params.add(new BasicNameValuePair("tel", ""));
		try {
			params.add(new BasicNameValuePair("phoneNumber",phoneNumber == null ? "": StringUtil.encryptAes(phoneNumber, "REPLACE_ME_KEY16")));
		} catch (Exception e) {
			params.add(new BasicNameValuePair("phoneNumber", ""));
			e.printStackTrace();
		}
		GameLog.logDebug(instance, "checkSDKUpdate Request params: "+ params.toString(), BillingSDK.DEBUG);

		return params;
	}

	public final void checkUpdate() {
		SharedPreferences sharedPreferences = appContext
				.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
		String latestVersion = sharedPreferences.getString("latest_version",
				null);
		if (("17004").equals(latestVersion)) {
			sharedPreferences.edit().putString("latest_version", "").apply();
			reportUpdateLog("E0014_0");
		} else if (!TextUtils.isEmpty(latestVersion)) {
			reportUpdateLog("E0014_1");
		}
		new CheckUpdateTask().execute();
		GameLog.logDebug(instance,
				"--query sdk update started--", true);
	}

	final class CheckUpdateTask extends AsyncTask<Void, Void, Integer> {

		private Integer queryUpdate() {

			Integer result = Integer.valueOf(0);
			HttpClient httpClient = null;
			try {

				String strUrl = System.getProperty("sdk.update.url", "http://sdk-update.example/egsb/verification/checkSdkUpdate");
				HttpPost httpRequest = new HttpPost(strUrl);
				List list = buildRequestParams();
				// header
				httpRequest.setHeader("platform", "gamehome");
				httpRequest.setHeader("apiVersion", "1.0");
				httpRequest.setHeader("imei", imei);
				httpRequest.setHeader("imsi", imsi);
				// signature 生成

				String accessKeySecret = "YOUR_SIGNATURE_SECRET";
				SecretKeySpec signingKey = new SecretKeySpec(
						(accessKeySecret + "&").getBytes("UTF-8"), "HmacSHA1");
				Mac mac = Mac.getInstance("HmacSHA1");
				mac.init(signingKey);
				StringBuilder signature = new StringBuilder();
				signature.append("+");
				signature.append("YOUR_SIGNATURE_SECRET");// 秘钥
				signature.append("+");
				signature.append("POST");// 固定
				signature.append("+");
				int start = 0;
				int end = 2;

				for (int i = start; i < end; ++i) {

					BasicNameValuePair parameter = (BasicNameValuePair) list
							.get(i);

					signature.append(parameter.getName());
					signature.append("=");
					signature.append(parameter.getValue());
					signature.append("&");

				}

				String strSignature = signature.substring(0, signature.length() - 1);
				GameLog.logDebug(instance, "X-OF-Signature: " + strSignature,BillingSDK.DEBUG);
				byte[] rawHmac = mac.doFinal(strSignature.getBytes("UTF-8"));
				strSignature = Base64.encodeToString(rawHmac, Base64.DEFAULT);
				GameLog.logDebug(instance, "X-OF-Signature: " + strSignature,BillingSDK.DEBUG);
				strSignature = strSignature.replace("\r\n", "").trim();
				httpRequest.setHeader("X-OF-Signature", strSignature);
				httpRequest.setHeader("response-type", "xml");
				// 对发送的参数进行编码
				HttpEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
				httpRequest.setEntity(entity);
				// 创建HttpClient对象
				httpClient = new DefaultHttpClient();
				// 发送请求并等待响应
				HttpResponse httpResponse = httpClient.execute(httpRequest);
				int responseStatusCode = httpResponse.getStatusLine().getStatusCode();
				GameLog.logDebug(instance, "checkSDKUpdate response statusCode: "+ responseStatusCode, true);
				if (responseStatusCode != 200) {
					result = Integer.valueOf(-1);
				} else {
					Reader reader = new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8");
					XmlParser.Element roots;
					try {
						roots = XmlParser.getInstance().parse(reader);
					} finally {
						reader.close();
					}
					GameLog.logDebug(instance, "checkSDKUpdate response root: "+ roots.toString(), BillingSDK.DEBUG);
					XmlParser.Element element = roots.getChild("response");
					if (element != null) {
						GameLog.logDebug(instance, "sdk 未查询到更新",true);
						result = Integer.valueOf(element.getChildText("status"));
					} else {
						XmlParser.Element SDKUpdateResponseElement = roots.getChild("SDKUpdateResponse");
						String statusStr = SDKUpdateResponseElement.getChildText("status");
						
						String responseVersion = SDKUpdateResponseElement.getChildText("currentVersion");
						GameLog.logDebug(instance,"checkSDKUpdate response status: " + statusStr,BillingSDK.DEBUG);
						GameLog.logDebug(instance,"checkSDKUpdate response version: " + responseVersion,BillingSDK.DEBUG);
						if (statusStr != null && statusStr.trim().equals("0")) {
							
							String updateFlag = SDKUpdateResponseElement.getChildText("updateFlag");
							if (updateFlag != null) {
								if (updateFlag.trim().equals("1")) {
									
									String updateUrl = SDKUpdateResponseElement.getChildText("updateUrl");
									GameLog.logDebug(instance, "checkSDKUpdate response updateUrl: "+ updateUrl, BillingSDK.DEBUG);
									
									if (updateUrl == null) {										
										result = Integer.valueOf(-3);
									} else {
										SdkUpdateManager.init(appContext);
										SdkUpdateManager.getInstance().setPluginName("sdkres_" + responseVersion);
										SdkUpdateManager.getInstance().startDownload(updateUrl.trim());
										
										SharedPreferences sharedPreferences = appContext.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
										sharedPreferences.edit().putString("latest_version", responseVersion).commit();
										result = Integer.valueOf(1);
									}
									
								} else {									
									result = Integer.valueOf(0);
								}
							} else {								
								result = Integer.valueOf(-4);
							}

						} else {							
							result = Integer.valueOf(-2);
						}

					}
				}
			
			} catch (Exception e) {

				GameLog.logDebug(instance, "checkSDKUpdate exception",true);
				e.printStackTrace();
				result = Integer.valueOf(-5); 
			} finally {
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
			}
			
			return result;
		}

		@Override
		protected final Integer doInBackground(Void[] params) {
			return queryUpdate();
		}

		@Override
		protected final void onPostExecute(Integer result) {
			GameLog.logDebug(instance, "checkSDKUpdate result: "+ result, true);
		}
	}

}
