package com.zenranex.mtd.net;

import android.content.Context;

import java.util.Map;

/**
 * The publisher server's calls, each a POST through ApiTask to the server's address (setting
 * API_URL) followed by the call's name.
 */
public class Api implements IApi {
    /** System property with the publisher server's address; the code names none, so the default is the publisher's api host. */
    public static final String API_URL = "zenranex.api.url";
    private static final String DEFAULT_API_URL = "http://billing.publisher-a.example/api/";
    private static Api instance;
    private final Context context;

    private Api(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Api getInstance(Context context) {
        if (instance == null) {
            instance = new Api(context);
        }
        return instance;
    }

    private void post(String call, Map<String, String> params, TaskCallback<String> callback) {
        new ApiTask(context, System.getProperty(API_URL, DEFAULT_API_URL) + call, callback, params).execute();
    }

    @Override
    public void checkDevies(Map<String, String> params, TaskCallback<String> callback) {
        post("checkDevies", params, callback);
    }

    @Override
    public void getInitInfo(Map<String, String> params, TaskCallback<String> callback) {
        post("getInitInfo", params, callback);
    }

    @Override
    public void sendLoginInfo(Map<String, String> params, TaskCallback<String> callback) {
        post("sendLoginInfo", params, callback);
    }

    @Override
    public void loginOut(Map<String, String> params, TaskCallback<String> callback) {
        post("loginOut", params, callback);
    }

    @Override
    public void requestUpdate(Map<String, String> params, TaskCallback<String> callback) {
        post("requestUpdate", params, callback);
    }

    @Override
    public void createPreOrder(Map<String, String> params, TaskCallback<String> callback) {
        post("createPreOrder", params, callback);
    }

    @Override
    public void getPayInfo(Map<String, String> params, TaskCallback<String> callback) {
        post("getPayInfo", params, callback);
    }

    @Override
    public void sendOrderStatis(Map<String, String> params, TaskCallback<String> callback) {
        post("sendOrderStatis", params, callback);
    }

    @Override
    public void getQrViewUrl(Map<String, String> params, TaskCallback<String> callback) {
        post("getQrViewUrl", params, callback);
    }

    @Override
    public void wxLoginCheck(Map<String, String> params, TaskCallback<String> callback) {
        post("wxLoginCheck", params, callback);
    }

    @Override
    public void wxPhoneLogin(Map<String, String> params, TaskCallback<String> callback) {
        post("wxPhoneLogin", params, callback);
    }

    @Override
    public void getMT2GameId(Map<String, String> params, TaskCallback<String> callback) {
        post("getMT2GameId", params, callback);
    }

    @Override
    public void fastLogin(Map<String, String> params, TaskCallback<String> callback) {
        post("fastLogin", params, callback);
    }
}
