package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryExchengedPrizesResponse;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.ExchengedPrize;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Result of the exchanged-prizes page query; appends rows and updates the paging state.
 */
final class ExchangedPrizeCallback implements HttpResultListener {
    final RewardListDialog dialog;

    ExchangedPrizeCallback(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(String s, boolean flag) {
        // Message 4 is sent only when progress reports false.
        if (!flag) {
            android.os.Message message = dialog.handler.obtainMessage();
            message.what = 4;
            dialog.handler.sendMessage(message);
        }
    }

    @Override
    public final void onResult(String s, Response response) {
        if (!dialog.requestToken.equals("0")) {
            // Loading stops before the result is checked, on both the success and failure paths.
            dialog.connecting = false;
            // on the first page the selected prize and the prize history come before the exchanged prizes
            if (dialog.prizes != null && dialog.selectedPrize != null && dialog.page == 0 && dialog.loading)
                dialog.prizes.add(dialog.selectedPrize);
            // Only on the first page and only once per load, because loading is cleared just
            // below.
            if (dialog.prizes != null && dialog.prizeHistory != null && dialog.prizeHistory.size() != 0 && dialog.page == 0 && dialog.loading) {
                ExchangePrize exchangePrize;
                for (Iterator iterator = dialog.prizeHistory.iterator(); iterator.hasNext(); dialog.prizes.add(exchangePrize))
                    exchangePrize = (ExchangePrize) iterator.next();

            }
            dialog.loading = false;
            if (response.getResponseCode() != Response.ResponseCode.Succeed) {
                // After a failed request hasMore stays true, so the page can be requested again.
                dialog.hasMore = true;
                android.os.Message message = dialog.handler.obtainMessage();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("ErrorMsg", dialog.loadErrorMessage);
                message.setData(bundle);
                dialog.handler.sendMessage(message);
                // selectedIndex -1 becomes 0 so that the page comparisons elsewhere have a number
                // to work with.
                dialog.selectedIndex = dialog.selectedIndex == -1 ? 0 : dialog.selectedIndex;
            } else if (response.getData() != null && response.getReturnCode().equals(String.valueOf("1100020000"))) {
                // page counts pages loaded so far; it is incremented only on success.
                dialog.page = 1 + dialog.page;
                QueryExchengedPrizesResponse queryResponse = (QueryExchengedPrizesResponse) response.getData();
                List<ExchengedPrize> list = queryResponse.getExchangedResourceList();
                if (!TextUtils.isEmpty(queryResponse.getTotalPage())) {
                    try {
                        // selectedIndex holds the total page count; a value that does not parse
                        // becomes 0, which leaves hasMore false.
                        dialog.selectedIndex = Integer.parseInt(queryResponse.getTotalPage());
                    } catch (NumberFormatException e) {
                        dialog.selectedIndex = 0;
                    }
                }
                // Example: after the first page, page is 1, so a total of 3 gives hasMore true and
                // a total of 1 gives false.
                if (dialog.selectedIndex > dialog.page) {
                    dialog.hasMore = true;
                } else {
                    dialog.hasMore = false;
                }

                // An empty page still counts as loaded (page was already incremented) and shows
                // loadErrorMessage.
                if (list == null || list.size() == 0) {
                    android.os.Message message2 = dialog.handler.obtainMessage();
                    message2.what = 2;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ErrorMsg", dialog.loadErrorMessage);
                    message2.setData(bundle1);
                    dialog.handler.sendMessage(message2);
                } else {
                    for (Iterator iterator1 = list.iterator(); iterator1.hasNext(); ) {
                        ExchengedPrize exchengedPrize = (ExchengedPrize) iterator1.next();
                        ExchangePrize exchangePrize2 = new ExchangePrize();
                        exchangePrize2.setExchenged(true);
                        // Issue status "1" gives isChoose 1 with the issue time. Empty or any
                        // other status gives isChoose 2 with the exchange time. A missing time
                        // becomes "", which the adapter shows as blank.
                        if (TextUtils.isEmpty(exchengedPrize.getIssueStatus())) {
                            if (exchengedPrize.getExchangeTime() != null && !TextUtils.isEmpty(exchengedPrize.getExchangeTime().getTime())) {
                                exchangePrize2.setIsChoose(2);
                                exchangePrize2.setExchangeTime(exchengedPrize.getExchangeTime().getTime());
                            } else {
                                exchangePrize2.setIsChoose(2);
                                exchangePrize2.setExchangeTime("");
                            }
                        } else if (exchengedPrize.getIssueStatus().equals("1")) {
                            if (exchengedPrize.getIssueTime() != null && !TextUtils.isEmpty(exchengedPrize.getIssueTime().getTime())) {
                                exchangePrize2.setIsChoose(1);
                                exchangePrize2.setIssueTime(exchengedPrize.getIssueTime().getTime());
                            } else {
                                exchangePrize2.setIsChoose(1);
                                exchangePrize2.setIssueTime("");
                            }
                        } else if (exchengedPrize.getExchangeTime() != null && !TextUtils.isEmpty(exchengedPrize.getExchangeTime().getTime())) {
                            exchangePrize2.setIsChoose(2);
                            exchangePrize2.setExchangeTime(exchengedPrize.getExchangeTime().getTime());
                        } else {
                            exchangePrize2.setIsChoose(2);
                            exchangePrize2.setExchangeTime("");
                        }
                        if (exchengedPrize.getExchengedResouce() != null && exchengedPrize.getExchengedResouce().getName() != null)
                            exchangePrize2.setExchangedName(exchengedPrize.getExchengedResouce().getName());
                        // The list is created lazily, so the first exchanged row works even when
                        // no earlier rows exist.
                        if (dialog.prizes == null)
                            dialog.prizes = new ArrayList<ExchangePrize>();
                        dialog.prizes.add(exchangePrize2);
                    }

                    android.os.Message message3 = dialog.handler.obtainMessage();
                    message3.what = 9;
                    dialog.handler.sendMessage(message3);
                }
            } else {
                dialog.selectedIndex = dialog.selectedIndex != -1 ? dialog.selectedIndex : 0;
                android.os.Message message1 = dialog.handler.obtainMessage();
                message1.what = 2;
                Bundle bundle1 = new Bundle();
                bundle1.putString("ErrorMsg", dialog.loadErrorMessage);
                message1.setData(bundle1);
                dialog.handler.sendMessage(message1);
            }
        }
    }
}
