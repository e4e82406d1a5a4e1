/*
 * Converts a campaign-list response into one Message on the given Handler with what
 * QUERY_CAMPAIGNS, using arg1 as the status: 1 with a sorted list in obj, 2 with a text in obj
 * when the response code is not Succeed, and 3 with a text or null for a bad return code or no
 * usable entry. Entries are filtered one by one, so a response in which only some entries failed
 * still succeeds.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.QueryCampaignsResponse;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活动主页列表回调
 */
final class CampaignsListCallback implements HttpResultListener {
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
	CampaignsListCallback(Handler h) {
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
			m.what = HttpMessageCodes.QUERY_CAMPAIGNS;
			if (response.getResponseCode() != Response.ResponseCode.Succeed) {
				m.obj = "网络异常";
				m.arg1 = 2;
				handler.sendMessage(m);
			} else {
				if (TextUtils.isEmpty(response.getReturnCode()) || !response.getReturnCode().equals("1100020000")) {
					m.obj = "返回码异常";
					m.arg1 = 3;
					handler.sendMessage(m);
				} else {
					QueryCampaignsResponse queryCompoundActivityResponse = (QueryCampaignsResponse) response.getData();
					if (queryCompoundActivityResponse != null
							&& queryCompoundActivityResponse.getResultInfoList() != null) {
						List<ResultInfo> selectedResultInfoList = new ArrayList<ResultInfo>();
						for (int i = 0; i < queryCompoundActivityResponse.getResultInfoList().size(); i++) {
							ResultInfo resultInfo = queryCompoundActivityResponse.getResultInfoList().get(i);
							// An entry is kept only if it is non-null, its own result code is
							// "1100020000" and it has no adaptation error code; with entries coded
							// [1100020000, other, 1100020000 plus error code] only the first
							// survives.
							if (resultInfo != null && !TextUtils.isEmpty(resultInfo.getResultCode()) && resultInfo.getResultCode().equals("1100020000")) {
								if(resultInfo.getAdaptationErrorInfo()==null || resultInfo.getAdaptationErrorInfo().getErrorCode()==null) {
									selectedResultInfoList.add(resultInfo);
								}
							}
						}
						if (selectedResultInfoList.size() > 0) {
							// Collections.sort uses ResultInfo's natural ordering, and the sorted
							// entries are then copied into a new list for obj.
							Collections.sort(selectedResultInfoList);
							List<ResultInfo> resultInfoList = new ArrayList<>();
							resultInfoList.addAll(selectedResultInfoList);
							m.arg1 = 1;
							m.obj = resultInfoList;
						} else {
							// Keeping no entry is treated like a missing body: arg1 3 with a null
							// obj.
							m.obj = null;
							m.arg1 = 3;
						}
						handler.sendMessage(m);
					} else {
						m.obj = null;
						m.arg1 = 3;
						handler.sendMessage(m);
					}
				}
			}
		}
	}
}
