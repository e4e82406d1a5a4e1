/*
 * Wraps a DefaultHttpClient built with fixed timeouts, no redirect following and connection-pool
 * caps, and forwards every HttpClient call to it unchanged. On top of that it can swap in a cookie
 * store, route requests through a proxy or stop using one, and shut its connection manager down.
 * Instances come only from the newInstance factories, which build the parameters first and hand
 * them to the private constructor.
 */
package com.zenranex.mtd.net;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public class MyHttpClient implements HttpClient {

    /**
     * The only delegate; every execute overload and the params and connection-manager getters go
     * to it.
     */
    private DefaultHttpClient httpClient;
    /**
     * Set by loadCookies and never cleared, so it reports whether a cookie store was ever
     * supplied.
     */
    private boolean mLoadCooies = false;

    /**
     * userAgent is stored as given, including the null passed by newInstance(Context).
     */
    public static MyHttpClient newInstance(String userAgent, Context context) {
        HttpParams params = new BasicHttpParams();

        // Turn off stale checking.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);

        // Connection and socket timeout of 10 seconds.
        HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
        // Both limits are 10 * 1000 = 10000 ms. Exceeding either throws an IOException subtype,
        // which ApiTask reports as STATUS_CONNECT_TIMEOUT.
        HttpConnectionParams.setSoTimeout(params, 10 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        // Don't handle redirects -- return them to the caller.
        HttpClientParams.setRedirecting(params, false);

        // Set the specified user agent.
        HttpProtocolParams.setUserAgent(params, userAgent);

        // 根据路由情况设置相对应的最大连接数
        ConnManagerParams.setMaxTotalConnections(params, 60);
        // Each route, including the one registered below, may hold at most 20 connections while
        // the pool total is 60, so three routes can be at their cap at once.
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(20);
        HttpHost localhost = new HttpHost("locahost", 80);
        connPerRoute.setMaxForRoute(new HttpRoute(localhost), 20);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);

        return new MyHttpClient(params);
    }

    public static MyHttpClient newInstance(Context context) {
        return newInstance(null, context);
    }

    private MyHttpClient(HttpParams params) {
        httpClient = new DefaultHttpClient(params);
    }

    /**
     * Replaces the delegate's cookie store for all later requests and marks the client as using
     * caller-supplied cookies.
     */
    public void loadCookies(CookieStore cookies) {
        mLoadCooies = true;
        httpClient.setCookieStore(cookies);
    }

    public boolean isLoadOwnCookies() {
        return mLoadCooies;
    }

    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the delegate's connection manager. ApiTask calls this in its finally block and never
     * executes on the same instance again.
     */
    public void shutdown() {
        this.getConnectionManager().shutdown();
    }

    /**
     * The proxy is stored on the delegate's shared params, so it applies to every later request
     * until useDefaultConnection removes it.
     */
    public void useProxyConnection(HttpHost proxy) {
        httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }

    public void useDefaultConnection() {
        httpClient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
    }

    @Override
    public HttpParams getParams() {
        return httpClient.getParams();
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        return httpClient.getConnectionManager();
    }

    /**
     * Each execute overload passes straight through, so redirect and timeout behaviour comes from
     * the params set in newInstance.
     */
    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
        return httpClient.execute(request);
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException,
            ClientProtocolException {
        return httpClient.execute(request, context);
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException,
            ClientProtocolException {
        return httpClient.execute(target, request);
    }

    @Override
    public HttpResponse execute(HttpHost host, HttpRequest request, HttpContext context)
            throws IOException, ClientProtocolException {
        return httpClient.execute(host, request, context);
    }

    @Override
    public Object execute(HttpUriRequest request, ResponseHandler responseHandler)
            throws IOException, ClientProtocolException {
        return httpClient.execute(request, responseHandler);
    }

    @Override
    public Object execute(HttpUriRequest request, ResponseHandler responseHandler,
            HttpContext context) throws IOException, ClientProtocolException {
        return httpClient.execute(request, responseHandler, context);
    }

    @Override
    public Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler)
            throws IOException, ClientProtocolException {
        return httpClient.execute(target, request, responseHandler);
    }

    @Override
    public Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        return httpClient.execute(target, request, responseHandler, context);
    }
}
