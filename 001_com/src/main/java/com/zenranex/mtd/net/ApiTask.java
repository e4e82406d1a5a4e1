/*
 * Sends one HTTP POST to the URL given at construction on a background thread and reports the
 * outcome to a TaskCallback on the UI thread. onPreExecute captures the ApiContext headers.
 * doInBackground builds a form or JSON body depending on the PaySDK channel, runs it through its
 * own MyHttpClient, and folds the response or failure into a one-entry map keyed by a NetConstants
 * status. onPostExecute turns that map into onSuccess or onError.
 */
package com.zenranex.mtd.net;

import android.content.Context;
import android.os.AsyncTask;

import com.lordalia.paysdk.PaySDK;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ApiTask extends AsyncTask<String, Void, Map<Integer, String>> {
    private static final String TAG = "ApiTask";
    private Context mContext;
    private String mUrl;
    private TaskCallback<String> mCallback;
    private String mContent;
    /**
     * Created per task and shut down at the end of doInBackground, so each ApiTask makes a single
     * request with it.
     */
    private MyHttpClient myHttpClient;
    private Map<String, String> mParams;
    private Map<String, String> headers;

    public ApiTask(Context context, String url, TaskCallback<String> callback, Map<String, String> params) {
        mContext = context;
        mUrl = url;
        mCallback = callback;
        mParams = params;
        myHttpClient = MyHttpClient.newInstance(mContext);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the background work iterates a
        // header map captured at execute time.
        headers = ApiContext.getInstance(mContext).getHeaders();
        super.onPreExecute();
    }

    @Override
    protected Map<Integer, String> doInBackground(String... uris) {
        Map<Integer, String> m = new HashMap<Integer, String>(1);
        try {

            HttpPost request = new HttpPost(mUrl);
            if (mParams != null) {
                // Channel "tianwei", in any letter case, gets a form-encoded body; every other
                // channel gets a JSON object built from the parameter values.
                if (PaySDK.getChannel().equalsIgnoreCase("tianwei")) {

                    // 非json格式
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    for (Map.Entry<String, String> entry : mParams.entrySet()) {
                        // Values are URL-encoded here and UrlEncodedFormEntity encodes them again,
                        // so "a b" is sent as a%2Bb. A null value makes encode throw, which ends
                        // as STATUS_HTTP_DATA_ERROR.
                        params.add(new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue(), 
                                "UTF-8")));
                    }
                    request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                } else {
                    // json格式
                    JSONObject object = new JSONObject();
                    for (Map.Entry<String, String> entry : mParams.entrySet()) {
                        object.accumulate(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    String send = object.toString();
                    InputStream is = new ByteArrayInputStream(send.getBytes());
                    request.setEntity(new InputStreamEntity(is, send.getBytes().length));
                }
            }

            // add head
            for (String key : headers.keySet()) {
                request.setHeader(key, headers.get(key));
            }

            HttpResponse response = myHttpClient.execute(request);
            // Only 200 counts as success; MyHttpClient does not follow redirects, so a 3xx also
            // lands in the connect-error branch.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                mContent = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                response.getEntity().consumeContent();
                // The whole body is URL-decoded before delivery, e.g. %7B%22a%22%3A1%7D becomes
                // {"a":1} and '+' becomes a space. A malformed escape throws
                // IllegalArgumentException, which is reported as STATUS_HTTP_DATA_ERROR.
                mContent = URLDecoder.decode(mContent, "UTF-8");
                m.put(NetConstants.STATUS_CODE_OK, mContent);
            } else {
                m.put(NetConstants.STATUS_CONNECT_ERROR, null);
            }
        } catch (ClientProtocolException e) {
            // ClientProtocolException extends IOException, so it must be caught first to count as
            // a connect error rather than a timeout.
            m.put(NetConstants.STATUS_CONNECT_ERROR, null);
        } catch (IOException e) {
            m.put(NetConstants.STATUS_CONNECT_TIMEOUT, null);
        } catch (Exception e) {
            m.put(NetConstants.STATUS_HTTP_DATA_ERROR, null);
        } finally {
            myHttpClient.shutdown();
        }

        return m;
    }

    @Override
    protected void onPostExecute(Map<Integer, String> result) {
        super.onPostExecute(result);
        // A missing callback is only detected here, after the request has already been sent.
        if (mCallback == null) {
            throw new NullPointerException("TaskCallback is null");
        }

        if (result != null && result.size() == 1) {
            int status = result.keySet().iterator().next();
            switch (status) {
                case NetConstants.STATUS_CODE_OK:
                    String resultJson = result.values().iterator().next();
                    mCallback.onSuccess(resultJson);
                    break;
                default:
                    mCallback.onError(status);
                    break;
            }
        } else {
            mCallback.onError(NetConstants.STATUS_ERROR);
        }
    }
}
