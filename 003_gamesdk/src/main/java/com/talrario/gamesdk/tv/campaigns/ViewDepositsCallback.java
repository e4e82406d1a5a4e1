package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;

import com.talrario.billingsdk.domain.resp.ViewDepositsResult;
import com.talrario.billingsdk.domain.resp.ViewDepositsRsp;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

/**
 * 查询余额回调
 */
final class ViewDepositsCallback implements HttpResultListener {
	private final Handler handler;

	ViewDepositsCallback(Handler h) {
		handler = h;
	}

	@Override
	public final void onProgress(String key, boolean p) {
	}

	/**
	 * Posts UNREAD_REWARD_COUNT. arg1 is 1 with the balance as an Integer (thirdpart, deposit,
	 * present and specified added up, as PayAccountManager does), 2 on network failure and 3
	 * otherwise.
	 */
	@Override
	public final void onResult(String key, Response response) {
		if (handler == null) {
			GameLog.logError(this, "没有回调handler", BillingSDK.DEBUG);
			return;
		}
		Message m = handler.obtainMessage();
		m.what = HttpMessageCodes.UNREAD_REWARD_COUNT;
		m.arg1 = 3;
		m.obj = 0;
		if (response.getResponseCode() != Response.ResponseCode.Succeed) {
			m.arg1 = 2;
		} else {
			ViewDepositsResult result = (ViewDepositsResult) response.getData();
			if (result != null && "600000".equals(result.getResultCode()) && result.getViewDepositsRsp() != null) {
				ViewDepositsRsp rsp = result.getViewDepositsRsp();
				try {
					m.obj = Integer.valueOf(rsp.getThirdpart()) + Integer.valueOf(rsp.getDeposit())
							+ Integer.valueOf(rsp.getPresent()) + Integer.valueOf(rsp.getSpecified());
					m.arg1 = 1;
				} catch (NumberFormatException e) {
					m.obj = 0;
				}
			}
		}
		handler.sendMessage(m);
	}
}
