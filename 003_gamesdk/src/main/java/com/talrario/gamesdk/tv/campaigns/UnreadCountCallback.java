/*
 * Reports the unread message count as one Message with what GET_UNREAD_NUMBER on the given
 * Handler, where obj is an Integer on every path. arg1 is 1 on success, 2 when the response code
 * is not Succeed, and 3 when the result code is not "600000" or the count is missing.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.xml.GetUnreadNumberResult;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

/**
 * 查询总消息数回调
 */
final class UnreadCountCallback implements HttpResultListener {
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
	UnreadCountCallback(Handler h) {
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
			m.what = HttpMessageCodes.GET_UNREAD_NUMBER;
			if (response.getResponseCode() != Response.ResponseCode.Succeed) {
				m.arg1 = 2;
				m.obj = 0;
				handler.sendMessage(m);
			} else {
				GetUnreadNumberResult getUnreadNumberResult = (GetUnreadNumberResult) response.getData();
				if (getUnreadNumberResult != null && !TextUtils.isEmpty(getUnreadNumberResult.getResultCode())
						&& "600000".equals(getUnreadNumberResult.getResultCode())) {
					if(getUnreadNumberResult.getGetUnreadNumberRsp()!=null && !TextUtils.isEmpty(getUnreadNumberResult.getGetUnreadNumberRsp().getTotalCount())) {
						// A count that is not a number still yields arg1 1 with obj 0, so a parse
						// failure looks the same as zero unread; "7" gives 7.
						try {
							m.obj = Integer.valueOf(getUnreadNumberResult.getGetUnreadNumberRsp().getTotalCount());
						} catch (NumberFormatException e) {
							m.obj = 0;
						}
						m.arg1 = 1;
					}
					else {
						m.obj = 0;
						m.arg1 = 3;
					}
				} else {
					m.arg1 = 3;
					m.obj = 0;
				}
				handler.sendMessage(m);
			}
		}
	}
}
