package com.letv.gamecenter.agent.network;

/**
 * Told on the main thread how a request ended.
 */
public interface ResponseListener<T> {
    void onRequestSuccess(IRequest<T> request);

    void onRequestFailed(IRequest<T> request);
}
