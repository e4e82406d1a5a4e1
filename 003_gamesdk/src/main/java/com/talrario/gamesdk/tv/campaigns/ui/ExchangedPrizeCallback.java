/*
 * Handles the HTTP result for one page of already-exchanged prizes for a RewardListDialog, writing
 * straight into the dialog's shared fields (prizes, page, hasMore, selectedIndex, loading,
 * connecting) and signalling its handler with message codes. On the first load it puts
 * selectedPrize and prizeHistory ahead of the exchanged entries. Each exchanged record becomes an
 * ExchangePrize flagged as exchanged, with isChoose 1 plus an issue time or isChoose 2 plus an
 * exchange time. Failures and empty pages send message 2 carrying the dialog's loadErrorMessage
 * under "ErrorMsg", and a filled page sends message 9.
 */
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

final class ExchangedPrizeCallback implements HttpResultListener {
    final RewardListDialog dialog;

    ExchangedPrizeCallback(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(String tag, boolean flag) {
        // Only the end of progress (flag false) sends message 4; a true flag does nothing.
        if (!flag) {
            android.os.Message message = dialog.handler.obtainMessage();
            message.what = 4;
            dialog.handler.sendMessage(message);
        }
    }

    @Override
    public final void onResult(String tag, Response response) {
        // While requestToken is "0" the result is dropped entirely, leaving connecting, loading,
        // page and prizes untouched.
        if (!dialog.requestToken.equals("0")) {
            dialog.connecting = false;
            // on the first page the selected prize and the prize history come before the exchanged prizes
            if (dialog.prizes != null && dialog.selectedPrize != null && dialog.page == 0 && dialog.loading)
                dialog.prizes.add(dialog.selectedPrize);
            // The prefill runs only for page 0 with loading true; loading is cleared just below,
            // so a later result cannot add selectedPrize and the history a second time.
            if (dialog.prizes != null && dialog.prizeHistory != null && dialog.prizeHistory.size() != 0 && dialog.page == 0 && dialog.loading) {
                ExchangePrize exchangePrize;
                // The add sits in the loop's update clause, so each history entry is appended
                // right after it is read, in iteration order.
                for (Iterator iterator = dialog.prizeHistory.iterator(); iterator.hasNext(); dialog.prizes.add(exchangePrize))
                    exchangePrize = (ExchangePrize) iterator.next();

            }
            dialog.loading = false;
            // A failed response sets hasMore true and turns a selectedIndex of -1 into 0 before
            // reporting the error.
            if (response.getResponseCode() != Response.ResponseCode.Succeed) {
                dialog.hasMore = true;
                android.os.Message message = dialog.handler.obtainMessage();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("ErrorMsg", dialog.loadErrorMessage);
                message.setData(bundle);
                dialog.handler.sendMessage(message);
                dialog.selectedIndex = dialog.selectedIndex == -1 ? 0 : dialog.selectedIndex;
            } else if (response.getData() != null && response.getReturnCode().equals("1100020000")) {
                // page advances before totalPage is read, so the comparison below uses the new
                // page: from page 0 with totalPage "3", page becomes 1 and 3 > 1 gives hasMore
                // true; once page reaches 3, 3 > 3 gives false.
                dialog.page = 1 + dialog.page;
                QueryExchengedPrizesResponse queryResponse = (QueryExchengedPrizesResponse) response.getData();
                List<ExchengedPrize> list = queryResponse.getExchangedResourceList();
                // selectedIndex receives the parsed total page count; an empty value leaves it
                // unchanged, and an unparseable one sets 0, which makes hasMore false because page
                // is at least 1 here.
                if (!TextUtils.isEmpty(queryResponse.getTotalPage())) {
                    try {
                        dialog.selectedIndex = Integer.parseInt(queryResponse.getTotalPage());
                    } catch (NumberFormatException e) {
                        dialog.selectedIndex = 0;
                    }
                }
                if (dialog.selectedIndex > dialog.page) {
                    dialog.hasMore = true;
                } else {
                    dialog.hasMore = false;
                }

                // An empty page still counts as loaded, since page has already been advanced, but
                // it reports message 2.
                if (list == null || list.size() == 0) {
                    android.os.Message message = dialog.handler.obtainMessage();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("ErrorMsg", dialog.loadErrorMessage);
                    message.setData(bundle);
                    dialog.handler.sendMessage(message);
                } else {
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        ExchengedPrize exchengedPrize = (ExchengedPrize) iterator.next();
                        ExchangePrize prize = new ExchangePrize();
                        prize.setExchenged(true);
                        // No issue status and any status other than "1" both give isChoose 2 with
                        // the exchange time; status "1" gives isChoose 1 with the issue time. A
                        // missing time is stored as "".
                        if (TextUtils.isEmpty(exchengedPrize.getIssueStatus())) {
                            if (exchengedPrize.getExchangeTime() != null && !TextUtils.isEmpty(exchengedPrize.getExchangeTime().getTime())) {
                                prize.setIsChoose(2);
                                prize.setExchangeTime(exchengedPrize.getExchangeTime().getTime());
                            } else {
                                prize.setIsChoose(2);
                                prize.setExchangeTime("");
                            }
                        } else if (exchengedPrize.getIssueStatus().equals("1")) {
                            if (exchengedPrize.getIssueTime() != null && !TextUtils.isEmpty(exchengedPrize.getIssueTime().getTime())) {
                                prize.setIsChoose(1);
                                prize.setIssueTime(exchengedPrize.getIssueTime().getTime());
                            } else {
                                prize.setIsChoose(1);
                                prize.setIssueTime("");
                            }
                        } else if (exchengedPrize.getExchangeTime() != null && !TextUtils.isEmpty(exchengedPrize.getExchangeTime().getTime())) {
                            prize.setIsChoose(2);
                            prize.setExchangeTime(exchengedPrize.getExchangeTime().getTime());
                        } else {
                            prize.setIsChoose(2);
                            prize.setExchangeTime("");
                        }
                        if (exchengedPrize.getExchengedResouce() != null && exchengedPrize.getExchengedResouce().getName() != null)
                            prize.setExchangedName(exchengedPrize.getExchengedResouce().getName());
                        // The list is created here if it is null, although the first-page prefill
                        // above was skipped in that case.
                        if (dialog.prizes == null)
                            dialog.prizes = new ArrayList<ExchangePrize>();
                        dialog.prizes.add(prize);
                    }

                    // Message 9 is sent once, after every entry of the page has been appended.
                    android.os.Message message = dialog.handler.obtainMessage();
                    message.what = 9;
                    dialog.handler.sendMessage(message);
                }
            } else {
                // This branch handles a succeeded response with no data or a different return code
                // from 1100020000. It reports the same error as a failure, but hasMore is left as
                // it was.
                dialog.selectedIndex = dialog.selectedIndex != -1 ? dialog.selectedIndex : 0;
                android.os.Message message = dialog.handler.obtainMessage();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("ErrorMsg", dialog.loadErrorMessage);
                message.setData(bundle);
                dialog.handler.sendMessage(message);
            }
        }
    }
}
