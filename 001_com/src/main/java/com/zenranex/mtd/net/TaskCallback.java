/*
 * Receives a request outcome: response text on success, otherwise a status code.
 */
package com.zenranex.mtd.net;

public interface TaskCallback<String> {
    public void onSuccess(String result);

    public void onError(int status);
}
