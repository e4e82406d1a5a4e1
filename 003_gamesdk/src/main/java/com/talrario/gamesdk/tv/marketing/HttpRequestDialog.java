/*
 * A BaseDialog built with a null context and zeros for its other arguments that listens for HTTP
 * results. For the winning-info path it reads the response body and passes it to
 * QueryWinningInfoResponse.fromString. Progress events are ignored.
 */
package com.talrario.gamesdk.tv.marketing;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryWinningInfoResponse;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;

public class HttpRequestDialog extends BaseDialog implements HttpResultListener {

	protected HttpRequestDialog() {
		super(null, 0, 0, 0);
	}
	
	@Override
	public void onResult(String path, Response response) {
		if (path.equals(ApiPaths.queryWinningInfoPath)) {
			String strRes = response.getBody();
			TextUtils.isEmpty(strRes);
			new QueryWinningInfoResponse().fromString(strRes);
		}
	}
	
	
	@Override
	public void onProgress(String path, boolean isStart) {
		
	}


}
