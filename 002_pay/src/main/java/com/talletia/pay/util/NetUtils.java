package com.talletia.pay.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络工具: 以表单 POST 把请求参数发给支付网关, 结果交给回调
 */
public class NetUtils {
    public static final String TAG = NetUtils.class.getCanonicalName();
    /** 网关地址的设置项 (系统属性) */
    public static final String GATEWAY_URL = "pay.gateway.url";
    public static final String DEFAULT_GATEWAY_URL = "http://127.0.0.1:8080/gateway";

    /**
     * 同步发送请求, 在子线程中调用
     *
     * @param map 请求参数
     * @param callBack 返回 200 时 success(响应体), 否则 fail(原因)
     */
    public static void postMapRequest(Map<String, String> map, PayUtils.PayCallBack callBack) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(System.getProperty(GATEWAY_URL, DEFAULT_GATEWAY_URL)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callBack.fail("HTTP " + code);
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            callBack.success(bytes.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.e(TAG, "postMapRequest " + e);
            callBack.fail(e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
