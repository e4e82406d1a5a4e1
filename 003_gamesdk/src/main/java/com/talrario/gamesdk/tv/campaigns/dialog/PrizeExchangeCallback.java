/*
 * Receives the HTTP result of a prize exchange for a PrizePollTask. It builds an ExchangePrize
 * from the campaign id, the exchanged resource and the remaining amount. It posts that prize to
 * the owner's handler as message 1 under the bundle key "ExchangePrize". onProgress copies the
 * request state into the static PrizePopupManager.polling flag. A result is dropped unless the
 * owner's lastRequestTime is not "0", the response succeeded, it carries data and its return code
 * is "0".
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class PrizeExchangeCallback implements HttpResultListener {
    final PrizePollTask outer;
    private final boolean send;
    private final String campaignId;
    private final int totalAmount;
    private final Resource resource;

    PrizeExchangeCallback(PrizePollTask outer, String campaignId, Resource resource, boolean send, int totalAmount) {
        this.outer = outer;
        this.campaignId = campaignId;

        this.resource = resource;
        this.send = send;
        this.totalAmount = totalAmount;
    }

    @Override
    public final void onProgress(String key, boolean inProgress) {
        PrizePopupManager.polling = inProgress;
    }

    @Override
    public final void onResult(String key, Response response) {
        // PopupDismissCleanup sets a PrizePopupManager's lastRequestTime to "0" on dismiss. A "0"
        // here means no message is built or sent.
        if(!this.outer.owner.lastRequestTime.equals("0")) {
            if(response.getResponseCode() == Response.ResponseCode.Succeed) {
                if(response.getData() != null) {
                    if(response.getReturnCode().equals("0")) {
                        ExchangePrize exchangedPrize_l = new ExchangePrize();
                        exchangedPrize_l.setCampaignId(this.campaignId);
                        exchangedPrize_l.setExchangeResource(this.resource);
                        exchangedPrize_l.setSend(this.send);
                        // Remaining amount after this exchange; one unit is deducted when the amount is missing or invalid
                        int tempTotalFloat = 0;
                        // The loop body runs once, since every branch ends in break. Total 5 with
                        // amount "2" leaves 3; total 5 with "abc" leaves 4; total 1 with an empty
                        // amount leaves 0.
                        while (true) {
                            if (TextUtils.isEmpty(resource.getAmount())) {
                                tempTotalFloat = this.totalAmount - 1;
                                break;
                            }

                            try {
                                // A negative amount such as "-2" still parses and raises the
                                // remainder above totalAmount: 5 gives 7.
                                tempTotalFloat = this.totalAmount - Integer.parseInt(resource.getAmount());
                                break;
                            } catch (NumberFormatException ignored) {
                                tempTotalFloat = this.totalAmount - 1;
                                break;
                            }
                        }

                        if (!TextUtils.isEmpty(resource.getName())) {
                            exchangedPrize_l.setExchangedName(resource.getName());
                        }

                        // A positive remainder keeps the prize exchangeable with that amount left.
                        // Zero or below marks it exchanged, stamps TimeFormatter.now() and sets
                        // isChoose to 2.
                        if (tempTotalFloat > 0) {
                            exchangedPrize_l.setExchenged(false);
                            exchangedPrize_l.setIsSuffice("true");
                            exchangedPrize_l.setExchengeableAmount(tempTotalFloat);
                        } else {
                            exchangedPrize_l.setExchenged(true);
                            exchangedPrize_l.setExchangeTime(String.valueOf(TimeFormatter.now()));
                            exchangedPrize_l.setIsChoose(2);
                        }

                        if (!TextUtils.isEmpty(resource.getName())) {
                            exchangedPrize_l.setExchangedName(resource.getName());
                        }

                        exchangedPrize_l.setExchangeResource(resource);
                        Message msg = this.outer.owner.handler.obtainMessage();
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ExchangePrize", exchangedPrize_l);
                        msg.setData(bundle);
                        this.outer.owner.handler.sendMessage(msg);
                    }
                }
            }
        }
    }

}
