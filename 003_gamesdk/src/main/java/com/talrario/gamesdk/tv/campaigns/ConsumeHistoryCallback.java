/*
 * Turns the HTTP result of a consume-history request into one Message with what set to
 * CONSUME_HISTORY and posts it to the supplied Handler. arg1 carries the outcome: 2 when the
 * request failed, 3 when no usable data came back, and 1 when a non-empty record list arrived.
 * Receivers must check arg1 before casting obj, because obj is a text string, null, or a map with
 * "tag" and "data" keys depending on the case. Progress callbacks are ignored.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.xml.ConsumeHistoryResult;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录的回调
 */
final class ConsumeHistoryCallback implements HttpResultListener {

	
    /**
     * Only destination for results; when it is null, every result is logged and dropped.
     */
    private final Handler handler;

    ConsumeHistoryCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(String method, Response response) {
        // Checked before obtainMessage, since a message can only be obtained from and sent through
        // an existing handler.
        if (this.handler == null) {
            GameLog.logError(this, "没有回调handler", BillingSDK.DEBUG);
            return;
        }
        Message msg = this.handler.obtainMessage();
        msg.what = HttpMessageCodes.CONSUME_HISTORY;

        // A failed transport gives arg1 2 with a fixed "network error" text as obj rather than a
        // map.
        if (response.getResponseCode() != Response.ResponseCode.Succeed) {
            msg.arg1 = 2;
            msg.obj = "网络异常";
            this.handler.sendMessage(msg);
            return;
        }

        // Data is read as a two-element array: the request tag string at index 0 and the
        // ConsumeHistoryResult at index 1. Null data or an empty tag gives arg1 3 with a null obj,
        // so the receiver cannot tell which request failed.
        Object[] result = (Object[]) response.getData();
        if (result == null) {
            msg.arg1 = 3;
            msg.obj = null;
            this.handler.sendMessage(msg);
            return;
        }

        String tag = (String) result[0];

        if (TextUtils.isEmpty(tag)) {
            msg.arg1 = 3;
            msg.obj = null;
            this.handler.sendMessage(msg);
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        ConsumeHistoryResult bean = (ConsumeHistoryResult) result[1];
        map.put("tag", tag);

        // A list is delivered only when the result code equals "600000" exactly and the list has
        // at least one entry. Any other code, a missing response body or an empty list still sends
        // the map with its tag, but with a null "data" value and arg1 3.
        if (bean == null || TextUtils.isEmpty(bean.getResultCode())
                || !"600000".equals(bean.getResultCode())
                || bean.getGetConsumeHistoryListRsp() == null
                || bean.getGetConsumeHistoryListRsp().getConsumeHistoryInfos() == null
                || bean.getGetConsumeHistoryListRsp().getConsumeHistoryInfos().size() <= 0) {
        	
        	//通知数据为null
            msg.arg1 = 3;
            map.put("data", null);
            
        } else {
        	
        	//通知数据正常
            map.put("data", bean.getGetConsumeHistoryListRsp().getConsumeHistoryInfos());
            msg.arg1 = 1;
            
        }
        
        // Both bean branches end here, so the tag reaches the receiver whether the list was found
        // or not.
        msg.obj = map;
        this.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(String path, boolean isDownload) {
    	
        // 不处理进度通知
    }
}
