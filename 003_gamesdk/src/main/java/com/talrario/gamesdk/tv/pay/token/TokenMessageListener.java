/*
 * Drives the token payment loop by reacting to messages dispatched through PayBillingManager's
 * handler for the shared TokenPayManager session. Case 167 reads the token apply result, schedules
 * the first token query 5000 ms later on success, and always calls the requester's onTokenGot.
 * Case 181 reads a token query result: status 2 schedules an order query after 2000 ms, and
 * anything else re-queries the token. Case 185 reads the order result and either finishes the
 * payment through TokenPayManager.finishPay or keeps polling, with a per-token retry budget for
 * status 1908. Each case finds its requester by the "requestip" bundle value used as the map key.
 */
package com.talrario.gamesdk.tv.pay.token;

import android.os.Bundle;
import android.os.Message;

import com.talrario.billingsdk.domain.resp.ChargeTokenApplyResult;
import com.talrario.billingsdk.domain.resp.ChargeTokenQueryResult;
import com.talrario.billingsdk.domain.resp.QueryResultRst;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.billingsdk.domain.req.QueryResultReq;
import com.talrario.homesdk.OnTokenStatusListener;
import com.talrario.homesdk.PayResultInfo;

final class TokenMessageListener implements BillingMessageListener
{
    /**
     * Holds the maps filled by requestToken: tokenListeners and payResults keyed by requestip, and
     * retryCounts keyed by token.
     */
    final TokenPayManager session;

    TokenMessageListener(TokenPayManager token)
    {
        this.session = token;
    }

    @Override
    public final void parentMessage(Message msg)
    {
        switch(msg.what)
        {
            case 167:
            {
                // The requestip bundle value is the key into tokenListeners and payResults, tying
                // this reply to the requestToken call that sent it.
                String mode = msg.getData().getString("requestip");
                String token = null;
                // msg.obj is read only when arg1 is 1. Otherwise token stays null and the listener
                // below is still told, with a null token.
                if (msg.arg1 == 1)
                {
                    String result = null;
                    ChargeTokenApplyResult object = (ChargeTokenApplyResult) msg.obj;
                    if (object.getChargeTokenApplyRsp() != null)
                    {
                        result = object.getChargeTokenApplyRsp().getToken();
                        token = result;
                        TokenPayManager.scheduleTokenQuery(mode, token, 5000);
                    }
                    else
                    {
                        // Only logged, with no token query scheduled, so this requester's flow
                        // stops after the null-token callback. resultCode must be numeric, or
                        // parseInt throws.
                        int errCode = Integer.parseInt(object.getResultCode());
                        GameLog.logError(TokenPayManager.instance, mode + " request token failed: " + errCode, true);
                    }
                }

                // get, not remove: the listener must stay registered for the later
                // onTokenPayResult from finishPay.
                OnTokenStatusListener listener = session.tokenListeners.get(mode);
                if (listener != null)
                {
                    listener.onTokenGot(token, mode);
                }

                break;
            }
            case 181:
            {
                String mode = msg.getData().getString("requestip");
                String token = msg.getData().getString("token");
                if (msg.arg1 == 1)
                {
                    ChargeTokenQueryResult result = (ChargeTokenQueryResult) msg.obj;
                    // A result code other than 600000, or arg1 other than 1, retries the token
                    // query after 2000 ms. This case keeps no retry count.
                    if ("600000".equals(result.getResultCode()))
                    {
                        // The status object is turned into text and parsed, so its text form must
                        // be an integer.
                        int status = Integer.parseInt(result.getChargeTokenQueryRsp().getStatus().toString());
                        switch(status)
                        {
                            case 2:
                            {
                                PayResultInfo info = (PayResultInfo) session.payResults.get(mode);
                                // With no saved PayResultInfo for this requester, nothing is sent
                                // and polling for it stops.
                                if (info == null)
                                {
                                    break;
                                }
                                Message msgSend = Message.obtain();
                                msgSend.what = 57;
                                QueryResultReq req = new QueryResultReq();
                                // requestToken stores billingIndex as "index|propertyId", so
                                // element 1 is the property id. Example: "7|300008" gives charge
                                // id "300008".
                                req.setChargeId(info.getBillingIndex().split("\\|")[1]);
                                req.setCpparm(info.getCpParam());
                                req.setSDkSessionID(info.getPayid());
                                msgSend.obj = req;
                                Bundle data = new Bundle();
                                data.putString("requestip", mode);
                                data.putString("token", token);
                                msgSend.setData(data);
                                // The bundle repeats requestip and token, which the 185 case reads
                                // back.
                                PayBillingManager.getSendBillingHandler().sendMessageDelayed(msgSend, 2000);
                                break;
                            }
                            default:
                            {
                                TokenPayManager.scheduleTokenQuery(mode, token, 2000);
                                break;
                            }
                        }
                    }
                    else
                    {
                        TokenPayManager.scheduleTokenQuery(mode, token, 2000);
                    }
                }
                else
                {
                    TokenPayManager.scheduleTokenQuery(mode, token, 2000);
                }

                break;
            }
            case 185:
            {
                String mode = msg.getData().getString("requestip");
                String token = msg.getData().getString("token");
                if (msg.arg1 == 1)
                {
                    QueryResultRst object = (QueryResultRst) msg.obj;
                    // A failed order query does not end the payment. handleTokenStatus with status
                    // 2 re-sends the order query after 2000 ms without touching the retry count.
                    if (!"600000".equals(object.getResultCode()))
                    {
                        TokenPayManager.handleTokenStatus(session, mode, token, 2);
                        break;
                    }
                    int queryStatus = Integer.parseInt(object.getQueryResultRsp().getStatus());
                    // Every status except 1908 ends the payment: 1800 is reported as 0, -1 as 2,
                    // and any other value as is, so 1801 stays 1801.
                    if (queryStatus != 1908)
                    {
                        if (queryStatus == 1800)
                        {
                            queryStatus = 0;
                        }
                        else if (queryStatus == -1)
                        {
                            queryStatus = 2;
                        }
                        TokenPayManager.finishPay(session, mode, token, queryStatus);
                        break;
                    }
                    // 订单等待中：最多再查询30次
                    if (!session.retryCounts.containsKey(token))
                    {
                        // Seeded only on the first 1908 reply for this token. Later replies
                        // decrement the stored value.
                        session.retryCounts.put(token, 30);
                    }
                    int count = session.retryCounts.get(token);
                    // Trace: successive 1908 replies read 30, 29, ..., 2 and each re-queries,
                    // giving 29 re-queries at 2000 ms. The 30th reply reads 1 and finishes with
                    // result 2.
                    if (count <= 1)
                    {
                        // 支付状态 支付失败
                        TokenPayManager.finishPay(session, mode, token, 2);
                        // Cleared only here. The non-1908 finish path above leaves any existing
                        // count in place.
                        session.retryCounts.remove(token);
                        break;
                    }
                    session.retryCounts.put(token, count - 1);
                }
                // Reached when arg1 is not 1, or when the order is still at 1908 with budget left.
                // Both cases re-send the order query after 2000 ms.
                TokenPayManager.handleTokenStatus(session, mode, token, 2);
                break;
            }
        }
    }
}
