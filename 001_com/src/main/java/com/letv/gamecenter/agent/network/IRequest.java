package com.letv.gamecenter.agent.network;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A form POST to the game-centre server, made by {@link RequestFactory}, run by
 * {@link RequestDispatcher}.
 */
public class IRequest<T> {
    final String url;
    final Type responseType;
    private final Map<String, String> params;
    private ResponseListener<T> listener;
    private IResponse<T> responseObject;

    IRequest(String url, Map<String, String> params, Type responseType) {
        this.url = url;
        this.params = params;
        this.responseType = responseType;
    }

    public IRequest<T> setOnNetworkCompleteListener(ResponseListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        RequestDispatcher.getInstance().execute(this, listener);
    }

    /**
     * The parsed answer, or null when none came.
     */
    public IResponse<T> getResponseObject() {
        return responseObject;
    }

    void setResponseObject(IResponse<T> responseObject) {
        this.responseObject = responseObject;
    }

    String body() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
