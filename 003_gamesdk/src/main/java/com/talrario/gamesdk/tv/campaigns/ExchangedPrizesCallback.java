/*
 * Converts an exchanged-prizes query response into one Message on the given Handler with what
 * QUERY_EXCHANGED_PRIZES. On success arg1 is 1 and obj is a map holding "totalPage" and "data",
 * where data is a list of ExchangePrize objects rebuilt from the server's ExchengedPrize entries,
 * or null when there are none. arg1 is 2 with a text when the response code is not Succeed, and 3
 * with null when the body is missing or its return code is not "1100020000".
 */
package com.talrario.gamesdk.tv.campaigns;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.QueryExchengedPrizesResponse;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.ExchengedPrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ExchangedPrizesCallback implements HttpResultListener {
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
    ExchangedPrizesCallback(Handler h) {
        handler = h;
    }

    @Override
    public final void onProgress(String key, boolean boo) {
    }

    @Override
    public final void onResult(String key, Response response) {
        // Without a Handler nothing is delivered and only an error is logged.
        if (handler == null) {
            GameLog.logError(ExchangedPrizesCallback.this, "监听器集合为空",
                    BillingSDK.DEBUG);
        } else {
            Message m = handler.obtainMessage();
            m.what = HttpMessageCodes.QUERY_EXCHANGED_PRIZES;
            if (response.getResponseCode() != Response.ResponseCode.Succeed) {
                m.arg1 = 2;
                m.obj = "网络异常";
                handler.sendMessage(m);
            } else {
                QueryExchengedPrizesResponse exchengedPrizesResponse = (QueryExchengedPrizesResponse) response.getData();
                // The return code is read from the decoded body here, not from the Response
                // object.
                if (exchengedPrizesResponse != null
                        && !TextUtils.isEmpty(exchengedPrizesResponse.getReturnCode())
                        && "1100020000".equals(exchengedPrizesResponse.getReturnCode())) {
                    Map<String, Object> map = new HashMap<>();
                    // totalPage stays 0 when the page count text is null or not a valid integer,
                    // for example "abc"; a valid "3" gives 3.
                    int totalPage=0;
                    try
                    {
                        totalPage=Integer.valueOf(exchengedPrizesResponse.getTotalPage());
                    }catch (NumberFormatException e){

                    }
                    map.put("totalPage", totalPage);
                    if (exchengedPrizesResponse.getExchangedResourceList() != null
                            && exchengedPrizesResponse.getExchangedResourceList().size() > 0) {
                        List<ExchangePrize> exchengedPrizesList = new ArrayList<ExchangePrize>();
                        for (ExchengedPrize ep : exchengedPrizesResponse.getExchangedResourceList()) {
                            ExchangePrize exchengedPrize = new ExchangePrize();
                            // Issue status "1" takes the issue time; any other status, or no
                            // status, takes the exchange time instead. Only one of the two times
                            // is set on each prize, and a missing or empty time becomes "" rather
                            // than staying unset.
                            if(ep.getIssueStatus()!=null){
                                if("1".equals(ep.getIssueStatus())){
                                    if(ep.getIssueTime()!=null &&!TextUtils.isEmpty(ep.getIssueTime().getTime())) {
                                        exchengedPrize.setIssueTime(ep.getIssueTime().getTime());
                                    }
                                    else {
                                        exchengedPrize.setIssueTime("");
                                    }
                                }else {
                                    if(ep.getExchangeTime()!=null &&!TextUtils.isEmpty(ep.getExchangeTime().getTime())) {
                                        exchengedPrize.setExchangeTime(ep.getExchangeTime().getTime());
                                    }
                                    else {
                                        exchengedPrize.setExchangeTime("");
                                    }
                                }
                            }else {
                                if(ep.getExchangeTime()!=null &&!TextUtils.isEmpty(ep.getExchangeTime().getTime())) {
                                    exchengedPrize.setExchangeTime(ep.getExchangeTime().getTime());
                                }
                                else {
                                    exchengedPrize.setExchangeTime("");
                                }
                            }
                            // Every rebuilt prize is marked as already exchanged with choose state
                            // 2, whatever its issue status.
                            exchengedPrize.setExchenged(true);
                            exchengedPrize.setIsChoose(2);
                            // A Resource is attached only when the source resource and its name
                            // are both non-null, and only the name is copied over.
                            if(ep.getExchengedResouce()!=null && ep.getExchengedResouce().getName()!=null){
                                Resource r=new Resource();
                                r.setName(ep.getExchengedResouce().getName());
                                exchengedPrize.setExchangeResource(r);
                            }
                            exchengedPrizesList.add(exchengedPrize);
                        }
                        map.put("data", exchengedPrizesList);
                    }else {
                        // A null or empty list still succeeds with arg1 1, so receivers must
                        // handle a null "data" entry next to a valid totalPage.
                        map.put("data", null);
                    }

                    m.arg1 = 1;
                    m.obj = map;
                } else {
                    m.arg1 = 3;
                    m.obj = null;
                }
                // The success map and the arg1 3 case share this single send.
                handler.sendMessage(m);
            }
        }
    }
}
