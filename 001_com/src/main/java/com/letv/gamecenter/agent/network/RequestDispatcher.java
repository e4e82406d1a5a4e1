package com.letv.gamecenter.agent.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a worker thread and tells their listener on the main thread.
 */
public class RequestDispatcher {
    private static RequestDispatcher instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public <T> void execute(final IRequest<T> request, final ResponseListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final IResponse<T> response = fetch(request);
                request.setResponseObject(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (response != null && response.getStateCode() == 200) {
                            listener.onRequestSuccess(request);
                        } else {
                            listener.onRequestFailed(request);
                        }
                    }
                });
            }
        });
    }

    private static <T> IResponse<T> fetch(IRequest<T> request) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(request.body().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new Gson().fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), request.responseType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
