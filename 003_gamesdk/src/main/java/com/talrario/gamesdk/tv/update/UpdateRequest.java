package com.talrario.gamesdk.tv.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.talrario.billingsdk.domain.ReportInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.anim.AesCipher;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import com.talrario.gamesdk.common.UserDataStore;

public final class UpdateRequest {
    static Context context;

    private static void reportEvent(String eventId) {
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        TvHomeSDK.getReportInfo().setEventInvokeTime(String.valueOf((System.currentTimeMillis() - TvHomeSDK
                .getsTime()) / 1000));
        TvHomeSDK.getReportInfo().setEventType("12");
        TvHomeSDK.getReportInfo().setEventId(eventId);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(context));

        Message msg = Message.obtain();
        msg.what = 46;
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        GameLog.log(instance, "reportUpdateLog: " + msg.obj.toString(), BillingSDK.DEBUG, 2);
    }

    static UpdateRequest instance = null;

    public static synchronized UpdateRequest getInstance(Context context) {
        if (null == instance)
            instance = new UpdateRequest(context);
        return instance;
    }

    private UpdateRequest(Context ctx) {
        context = ctx;
    }

    String imei = "@@@@@@@@@@@@@@@";

    String imsi = "@@@@@@@@@@@@@@@";

    /**
     * Build http entity request params
     */
    final List buildRequestParams() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("type", "7"));
        params.add(new BasicNameValuePair("versionCode", "27016"));

        ReportInfo rInfo = TvHomeSDK.getReportInfo();
        if (null != rInfo) {
            imei = rInfo.getImei();
            imsi = rInfo.getImsi();
            params.add(new BasicNameValuePair("cpId", rInfo.getCpid()));
            params.add(new BasicNameValuePair("contentId", rInfo.getContentId()));
            params.add(new BasicNameValuePair("channelId", rInfo.getChannelId()));
            params.add(new BasicNameValuePair("gamePkgName", rInfo.getPackageName()));
            params.add(new BasicNameValuePair("gameVerName", rInfo.getVersionName()));
            params.add(new BasicNameValuePair("gameVerCode", rInfo.getVersionCode()));
            params.add(new BasicNameValuePair("imei", rInfo.getImei()));
            params.add(new BasicNameValuePair("brand", rInfo.getBrand()));
            params.add(new BasicNameValuePair("model", rInfo.getModel()));
            params.add(new BasicNameValuePair("os", rInfo.getOs()));
            params.add(new BasicNameValuePair("sdkVersion", rInfo.getSdkVer()));
            params.add(new BasicNameValuePair("sdkType", "001"));
            params.add(new BasicNameValuePair("sdkSessionId", rInfo.getSdkSessionId()));
            params.add(new BasicNameValuePair("networkType", LogReportUtil.getSubNetwork(context)));
        }

        String phoneNum = UserDataStore.getPhoneNumber(context);

        params.add(new BasicNameValuePair("tel", ""));
        try {
            params.add(new BasicNameValuePair("phoneNumber", null == phoneNum ? ""
                    : AesCipher.encrypt(phoneNum, "AES_KEY_16_BYTES")));
        } catch (Exception e) {
            params.add(new BasicNameValuePair("phoneNumber", ""));
            e.printStackTrace();
        }

        GameLog.log(instance, "checkSDKUpdate Request params: " + params.toString(), BillingSDK.DEBUG, 2);
        return params;
    }

    public final void checkUpdate() {
        SharedPreferences preferences = context.getSharedPreferences("sdk_update_data",
                Context.MODE_PRIVATE);
        String version = preferences.getString("latest_version", null);
        if ("27016".equals(version)) {
            preferences.edit().putString("latest_version", "").commit();
            reportEvent("E0012_0");
        } else {
            if (!TextUtils.isEmpty(version)) {
                reportEvent("E0012_1");
            }
        }
        new UpdateCheckTask(this).execute();
        GameLog.log(instance, "--query sdk update started--", true, 2);
    }

    /**
     * Sign a http post request (HMAC-SHA1) over its first two params
     */
    static void signRequest(HttpPost httpPost, final List params) throws Exception {
        byte[] data;
        String client_secret = "SIGNATURE_SECRET";
        final String strSignatureMethod = "HmacSHA1";

        SecretKeySpec signingKey = new SecretKeySpec((client_secret + "&").getBytes("UTF-8"),
                strSignatureMethod);
        Mac mac = Mac.getInstance(strSignatureMethod);
        mac.init(signingKey);
        StringBuilder builder = new StringBuilder();
        builder.append("+");
        builder.append(client_secret);
        builder.append("+");
        builder.append("POST");
        builder.append("+");

        int size = 2;
        for (int i = 0; i < size; i++) {
            BasicNameValuePair param = (BasicNameValuePair) params.get(i);
            builder.append(param.getName()).append("=").append(param.getValue()).append("&");
        }

        data = mac.doFinal(builder.substring(0, builder.length() - 1).getBytes("UTF-8"));
        String signature = Base64.encodeToString(data, Base64.DEFAULT);

        GameLog.log(instance, "X-OF-Signature: " + signature, BillingSDK.DEBUG, 2);
        // Finally add sign header
        httpPost.setHeader("X-OF-Signature", signature.replace("\r\n", "").trim());
    }
}
