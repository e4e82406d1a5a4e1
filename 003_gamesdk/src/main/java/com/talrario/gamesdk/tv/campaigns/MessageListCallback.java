/*
 * Converts a message-list response into one Message on the given Handler with what
 * GET_MESSAGE_LIST. On success arg1 is 1 and obj is a map whose "totalCount" is the parsed server
 * count and whose "data" is the server's MessageInfo list, put in by reference without copying.
 * arg1 is 2 with a text when the response code is not Succeed, and 3 with null when the result
 * code is not "600000" or the list is missing or empty.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.xml.GetMessageListResult;
import com.talrario.gamesdk.bean.xml.MessageInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询消息列表回调
 */
final class MessageListCallback implements HttpResultListener {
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
    MessageListCallback(Handler h) {
        handler=h;
    }

    @Override
    public final void onProgress(String key, boolean p) {
    }

    @Override
    public final void onResult(String key, Response response) {
        // With no Handler the response is only logged.
        if(handler == null){
            GameLog.logError(this, "没有回调handler",
                    BillingSDK.DEBUG);
        }else {
            Message m = handler.obtainMessage();
            m.what = HttpMessageCodes.GET_MESSAGE_LIST;
            if (response.getResponseCode() != Response.ResponseCode.Succeed) {
                m.arg1 = 2;
                m.obj = "网络异常";
                handler.sendMessage(m);
            } else {
                GetMessageListResult getMessageListResult = (GetMessageListResult) response.getData();
                // The result code is read from the decoded body and must be "600000".
                if (getMessageListResult != null && !TextUtils.isEmpty(getMessageListResult.getResultCode())
                        && "600000".equals(getMessageListResult.getResultCode())) {
                    // An empty list is treated as a failure with arg1 3, not as a successful empty
                    // page.
                    if(getMessageListResult.getGetMessageListRsp()!=null && getMessageListResult.getGetMessageListRsp().getMessageInfoList()!=null && getMessageListResult.getGetMessageListRsp().getMessageInfoList().size()>0) {
                        // totalCount defaults to 0 when the text is empty or not a number; for
                        // example "12" gives 12 and "x" gives 0.
                        int totalCount=0;
                        if(!TextUtils.isEmpty(getMessageListResult.getGetMessageListRsp().getTotalCount())) {
                            try {
                                totalCount = Integer.valueOf(getMessageListResult.getGetMessageListRsp().getTotalCount());
                            } catch (NumberFormatException e) {
                                totalCount=0;
                            }
                        }
                        List<MessageInfo> messageInfoList=getMessageListResult.getGetMessageListRsp().getMessageInfoList();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("totalCount",totalCount);
                        map.put("data",messageInfoList);
                        m.arg1 = 1;
                        m.obj = map;
                    }
                    else {
                        m.arg1 = 3;
                        m.obj = null;
                    }
                } else {
                    m.arg1 = 3;
                    m.obj = null;
                }
                // One send covers success and both arg1 3 cases.
                handler.sendMessage(m);
            }
        }
    }
}
