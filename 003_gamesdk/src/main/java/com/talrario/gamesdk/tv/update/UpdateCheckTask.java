package com.talrario.gamesdk.tv.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.utils.XmlParser;
import com.talrario.gamesdk.tv.utils.XmlParser.Element;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class UpdateCheckTask extends AsyncTask {

    final UpdateRequest owner;

    UpdateCheckTask(UpdateRequest request) {
        owner = request;
    }

    private Integer requestUpdate() {
        Integer result;
        HttpClient httpclient = null;
        try {
            HttpPost httpPost = new HttpPost("http://sdk-update.example/egsb/verification/checkSdkUpdate");
            List params = owner.buildRequestParams();
            // Request headers params
            httpPost.setHeader("platform", "gamehome");
            httpPost.setHeader("apiVersion", "1.0");
            httpPost.setHeader("imei", owner.imei);
            httpPost.setHeader("imsi", owner.imsi);
            // Sign before setting entity
            UpdateRequest.signRequest(httpPost, params);
            httpPost.setHeader("response-type", "xml");
            // Set entity after signature
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

            // Send request
            httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(httpPost);

            // Get response code
            int statusCode = response.getStatusLine().getStatusCode();
            GameLog.log(UpdateRequest.instance, "checkSDKUpdate response statusCode: " + statusCode, true, 2);

            if (statusCode < 400) {
                HttpEntity httpEntity = response.getEntity();

                Reader r = new InputStreamReader(httpEntity.getContent(), "UTF-8");

                Element root;
                try {
                    root = XmlParser.getInstance().parse(r);
                } finally {
                    r.close();
                }

                GameLog.log(UpdateRequest.instance, "checkSDKUpdate response root: " + root.toString(), BillingSDK.DEBUG, 2);

                Element fault = root.getChild("response");
                // Fault response
                if (null != fault) {
                    GameLog.log(UpdateRequest.instance, "sdk 未查询到更新", true, 2);
                    return Integer.valueOf(fault.getChildText("status"));
                } else {
                    Element sdkRes = root.getChild("SDKUpdateResponse");
                    String status = sdkRes.getChildText("status");
                    String version = sdkRes.getChildText("currentVersion");
                    GameLog.log(UpdateRequest.instance, "checkSDKUpdate response status: " + status, BillingSDK.DEBUG, 2);
                    GameLog.log(UpdateRequest.instance, "checkSDKUpdate response version: " + version, BillingSDK.DEBUG, 2);
                    if (null != status && status.trim().equals("0")) {
                        // Check flag if we need to update
                        String flag = sdkRes.getChildText("updateFlag");
                        if (null != flag) {
                            if (flag.trim().equals("1")) {

                                String updatedUrl = sdkRes.getChildText("updateUrl");
                                GameLog.log(UpdateRequest.instance, "checkSDKUpdate response updateUrl: " + updatedUrl, BillingSDK.DEBUG, 2);
                                if (null != updatedUrl) {
                                    SdkUpdater.init(UpdateRequest.context);

                                    SdkUpdater.getInstance().setPluginName("sdkres" + version);
                                    SdkUpdater.getInstance().startDownload(updatedUrl.trim());
                                    SharedPreferences preferences = UpdateRequest.context.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
                                    preferences.edit().putString("latest_version", version).commit();
                                    result = 1;
                                } else
                                    result = -3;
                            } else
                                result = 0;

                        }
                        else
                            result = -4;
                    }
                    else
                        result = -2;
                }
            }
            else
                result = -1;

        } catch (Exception e) {
            GameLog.log(UpdateRequest.instance, "checkSDKUpdate exception", true, 2);
            e.printStackTrace();
            result = -5;
        } finally {
            if (httpclient != null)
                httpclient.getConnectionManager().shutdown();
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        return requestUpdate();
    }

    @Override
    protected final void onPostExecute(Object result0) {

        Integer result = (Integer) result0;
        GameLog.log(UpdateRequest.instance, "checkSDKUpdate result: " + result, true, 2);
    }

}
