/*
 * Reports through a Handler message the position of the first lottery slot that has chances left.
 * The message has what 18; arg1 1 carries the zero-based index in obj, arg1 2 means the response
 * code was not Succeed, and arg1 3 covers a wrong return code, no data or no positive count, both
 * failures carrying "999" in obj.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.QueryLotteryInfoResponse;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.List;

/**
 * 查询抽奖次数回调，告知调用者第一个有抽奖机会的位置。
 */
final class LotteryChanceIndexCallback implements HttpResultListener {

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
    LotteryChanceIndexCallback(Handler h) {
        handler = h;
    }

    @Override
    public final void onProgress(String key, boolean boo) {
    }

    @Override
    public final void onResult(String key, Response response) {
        if (handler == null) {
            GameLog.logError(LotteryChanceIndexCallback.this, "监听器集合为空",
                    BillingSDK.DEBUG);
        } else {
            Message m = handler.obtainMessage();
            m.what = 18;
            if (response.getResponseCode() != Response.ResponseCode.Succeed) {
                m.arg1 = 2;
                m.obj = "999";
                handler.sendMessage(m);
            } else {
                // Any failed check in this block falls through to the shared arg1 3 message after
                // it.
                if (response.getData() != null
                        && response.getReturnCode().equals("1100020000")) {
                    QueryLotteryInfoResponse rsp = (QueryLotteryInfoResponse) response
                            .getData();
                    if (rsp.getLotteryChances() != null && rsp
                            .getLotteryChances().size() != 0) {
                        List<Integer> chances = rsp
                                .getLotteryChances();
                        // Counts are scanned in order; for chances [0, 0, 2, 5] the first positive
                        // one is at i 2, so obj is 2 and the return skips the failure message.
                        for (int i = 0; i < chances.size(); i++) {
                            if (chances.get(i) > 0) {
                                m.arg1 = 1;
                                m.obj = i;
                                handler.sendMessage(m);
                                return;
                            }
                        }

                    }
                }
                m.arg1 = 3;
                m.obj = "999";
                handler.sendMessage(m);
            }
        }
    }
}
