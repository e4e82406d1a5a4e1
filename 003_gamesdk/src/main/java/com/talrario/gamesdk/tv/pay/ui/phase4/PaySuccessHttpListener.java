/*
 * An HTTP result listener for the payment success dialog whose progress and result callbacks both
 * have empty bodies, so nothing is done with either.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class PaySuccessHttpListener implements HttpResultListener {

	final PaySuccessDialog dialog;

	PaySuccessHttpListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onProgress(String url, boolean show) {
	}

	@Override
	public void onResult(String url, Response response) {
	}
}
