/*
 * Reports whether marking messages as read succeeded, as one Message with what UPDATE_MESSAGE_READ
 * on the given Handler. arg1 1 carries the result code "600000" in obj, while arg1 2 (response
 * code not Succeed) and arg1 3 (no body, empty code or any other code) carry "" instead.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.xml.UpdateMessageReadResult;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

/**
 * 更新消息已读回调
 */
final class UpdateMessageReadCallback implements HttpResultListener {
	/**
	 * 执行回调的Handler
	 */
	private final Handler handler;
	/**
	 * 构造函数
	 *
	 * @param h
	 *            Handler
	 */
	UpdateMessageReadCallback(Handler h) {
		handler=h;
	}

	@Override
	public final void onProgress(String key, boolean p) {
	}

	@Override
	public final void onResult(String key, Response response) {
		if(handler == null){
			GameLog.logError(this, "没有回调handler",
					BillingSDK.DEBUG);
		}else {
			Message m = handler.obtainMessage();
			m.what = HttpMessageCodes.UPDATE_MESSAGE_READ;
			if (response.getResponseCode() != Response.ResponseCode.Succeed) {
				m.arg1 = 2;
				m.obj = "";
				handler.sendMessage(m);
			} else {
				UpdateMessageReadResult updateMessageReadResult = (UpdateMessageReadResult) response.getData();
				// A missing or empty result code and a non-matching one both end in arg1 3 with an
				// empty string, so receivers cannot tell them apart.
				if (updateMessageReadResult != null && !TextUtils.isEmpty(updateMessageReadResult.getResultCode())) {
					if("600000".equals(updateMessageReadResult.getResultCode())) {
						m.arg1 = 1;
						m.obj = updateMessageReadResult.getResultCode();
					}
					else {
						m.arg1 = 3;
						m.obj = "";
					}
				}
				else {
					m.arg1 = 3;
					m.obj = "";
				}
				handler.sendMessage(m);
			}
		}
	}
}
