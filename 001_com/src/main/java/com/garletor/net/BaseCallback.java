package com.garletor.net;

import android.content.Context;

/**
 * Gets NetClient's answer on the main thread. Failures arrive at onError, which hands them to onFailure:
 * some windows override the one, some the other.
 */
public abstract class BaseCallback {
	public abstract void onSuccess(Context context, Object message);

	public void onError(Context context, String content, int errorType) {
		onFailure(context, content, errorType);
	}

	public void onFailure(Context context, String content, int errorType) {
		MessageUtils.show(context, content);
	}
}
