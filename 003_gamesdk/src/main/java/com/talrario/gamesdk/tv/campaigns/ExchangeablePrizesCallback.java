/*
 * Turns the exchangeable-prize reply into a handler message and merges two lists from it first.
 * Each exchange prize gets the exchangeable amount of the first entry with the same campaign id
 * and resource id. The message arg1 marks the outcome: 2 for a failed request with a text obj, 1
 * with the merged prize list, and 3 with a null obj when the reply holds no usable prizes.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.QueryExchengeablePrizesResponse;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.ExchengeablePrize;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.List;

final class ExchangeablePrizesCallback implements HttpResultListener {
    /**
     * The handler that receives the result message. When it is null, the reply is dropped after a
     * log.
     */
    private final Handler handler;

    ExchangeablePrizesCallback(Handler handler) {
        this.handler = handler;
    }

    /**
     * Progress is ignored; only the final result produces a message.
     */
    @Override
    public final void onProgress(String type, boolean progress) {

    }

    @Override
    public final void onResult(String type, Response response) {
        if (handler == null) {
            GameLog.logError(this, "监听器集合为空", BillingSDK.DEBUG);
            return;
        }
        Message msg = handler.obtainMessage();
        // The same what code is used by the blocked path in queryExchangeablePrizesToHandler, so
        // the handler treats both alike.
        msg.what = HttpMessageCodes.MSG_QUERY_EXCHANGEABLE_PRIZES;
        // 判断是否请求成功
        if (response.getResponseCode() != Response.ResponseCode.Succeed) {
            msg.arg1 = 2;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        } else {
            QueryExchengeablePrizesResponse exchengeableResponse = (QueryExchengeablePrizesResponse) response
                    .getData();
            // All five conditions must hold for arg1 = 1. A null body, a missing or different
            // return code, or a null or empty prize list gives arg1 = 3.
            if (exchengeableResponse != null
                    && !TextUtils.isEmpty(exchengeableResponse.getReturnCode())
                    && "1100020000".equals(exchengeableResponse.getReturnCode())
                    && exchengeableResponse.getExchangePrizes() != null
                    && exchengeableResponse.getExchangePrizes().size() > 0) {
                // 塞入可完成兑换次数信息
                ArrayList<ExchangePrize> prizesList = (ArrayList<ExchangePrize>) exchengeableResponse
                        .getExchangePrizes();
                List<ExchengeablePrize> exchengeablePrizes = exchengeableResponse
                        .getExchengeablePrizes();
                // When the exchangeable list is null or empty, the merge is skipped but the prizes
                // are still sent with arg1 = 1.
                if (prizesList != null && prizesList.size() != 0
                        && exchengeablePrizes != null
                        && exchengeablePrizes.size() != 0) {
                    // Each prize is matched against the exchangeable entries in order, and break
                    // stops at the first match. For example, a prize with campaign "A" and
                    // resource "r1" checked against (A, r2, 5) and then (A, r1, 3) gets amount 3.
                    for (ExchangePrize prize : prizesList) {
                        for (ExchengeablePrize exchengeablePrize : exchengeablePrizes) {
                            // 活动ID和兑换资源ID都一致时，写入可兑换次数
                            if (prize != null
                                    && exchengeablePrize != null
                                    && !TextUtils.isEmpty(prize
                                    .getCampaignId())
                                    && !TextUtils
                                    .isEmpty(exchengeablePrize
                                            .getCampaignId())
                                    && prize.getCampaignId().equals(
                                    exchengeablePrize.getCampaignId())
                                    && prize.getExchangeResource() != null
                                    && !TextUtils.isEmpty(prize
                                    .getExchangeResource().getId())
                                    && exchengeablePrize
                                    .getExchengeableResource() != null
                                    && !TextUtils.isEmpty(exchengeablePrize
                                    .getExchengeableResource()
                                    .getId())
                                    && prize.getExchangeResource()
                                    .getId()
                                    .equals(exchengeablePrize
                                            .getExchengeableResource()
                                            .getId())) {
                                // A prize with no match keeps whatever exchangeable amount it
                                // already had.
                                prize.setExchengeableAmount(exchengeablePrize
                                        .getExchengeableAmount());
                                break;
                            }
                        }
                    }
                }
                msg.arg1 = 1;
                msg.obj = prizesList;
            } else {
                msg.arg1 = 3;
                msg.obj = null;
            }
            // Sent once on the success branch, whether arg1 is 1 or 3.
            handler.sendMessage(msg);
        }
    }
}
