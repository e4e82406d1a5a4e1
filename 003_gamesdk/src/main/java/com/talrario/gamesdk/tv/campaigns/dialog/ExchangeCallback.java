/*
 * Handles the result of the drawExchangeablePrize request that PrizePopupManager.requestReward
 * starts. It closes the loading dialog, then posts a message to the owner's handler: what 1
 * carries a serialized ExchangePrize and what 2 carries resourceId and campaignId.
 * ShowPopupHandler turns these into success or failure popups on the main thread. Everything,
 * including closing the loading dialog, is skipped once the owner's listener has been cleared.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class ExchangeCallback implements HttpResultListener {
	
    final PrizePopupManager owner;
    private final String campaignId;
    private final Resource resource;
    private final boolean send;
    private final int amount;
    private final String userPhone;

    ExchangeCallback(PrizePopupManager owner, String campaignId, Resource resource, boolean send, int amount, String userPhone) {
        this.owner = owner;
        this.campaignId = campaignId;
        this.resource = resource;
        this.send = send;
        this.amount = amount;
        this.userPhone = userPhone;
    }

    @Override
    public final void onResult(String path, Response response) {
    	
        // PrizePopupManager.clearListener nulls this field, so results that arrive after that are
        // dropped.
        if (this.owner.listener != null) {
        	
            LoadingDialogManager.getInstance().dismiss();
            
            if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            	
                // A successful call with no data is handled exactly like a network failure.
                if (response.getData() == null) {
                    Message msg = owner.handler.obtainMessage();
                    msg.what = 2;
                    Bundle data = new Bundle();
                    data.putString("resourceId", resource.getId());
                    data.putString("campaignId", campaignId);
                    msg.setData(data);
                    owner.handler.sendMessage(msg);
                } else {
                	
                    // Only these two return codes count as a completed exchange; every other code
                    // posts the failure message.
                    if (response.getReturnCode().equals("1100020000") || response.getReturnCode().equals("1100022222")) {

                        // When the path is any other, no message is posted and no popup follows.
                        if (path.equals(ApiPaths.drawExchengablePrizePath)) {
                            ExchangePrize prize = new ExchangePrize();
                            prize.setCampaignId(campaignId);
                            prize.setExchangeResource(this.resource);
                            prize.setSend(this.send);
                            // 剩余可领取数量
                            int stock;
                            if (!TextUtils.isEmpty(resource.getAmount())) {
                            	
                                try {
                                    stock = this.amount - Integer.parseInt(resource.getAmount());
                                } catch (NumberFormatException e) {
                                    stock = this.amount - 1;
                                }
                                
                            } else {
                                stock = this.amount - 1;
                            }
                            if (!TextUtils.isEmpty(resource.getName())) {
                                prize.setExchangedName(resource.getName());
                            }
                            // A positive stock leaves the prize unexchanged and records the
                            // remaining count. Zero or less marks it exchanged, with the current
                            // epoch millis as the exchange time and the choose value 2.
                            if (stock > 0) {
                                prize.setExchenged(false);
                                prize.setIsSuffice(this.userPhone);
                                prize.setExchengeableAmount(stock);
                            } else {
                                prize.setExchenged(true);
                                prize.setExchangeTime(String.valueOf(TimeFormatter.now()));
                                prize.setIsChoose(2);
                            }

                            Message msg = owner.handler.obtainMessage();
                            msg.what = 1;
                            Bundle data = new Bundle();
                            // ShowPopupHandler reads the prize back under this same key, so the
                            // two must match.
                            data.putSerializable("ExchangePrize", prize);
                            msg.setData(data);
                            owner.handler.sendMessage(msg);
                        }
                    } else {
                        Message msg = owner.handler.obtainMessage();
                        msg.what = 2;
                        Bundle data = new Bundle();
                        data.putString("resourceId", resource.getId());
                        data.putString("campaignId", campaignId);
                        msg.setData(data);
                        this.owner.handler.sendMessage(msg);
                    }
                }
            } else {
                // A transport failure posts the same failure payload as a rejected return code.
                Message msg = owner.handler.obtainMessage();
                msg.what = 2;
                Bundle data = new Bundle();
                data.putString("resourceId", this.resource.getId());
                data.putString("campaignId", this.campaignId);
                msg.setData(data);
                owner.handler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Progress is forwarded only while a listener is set; the path argument is not passed on.
     */
    @Override
    public final void onProgress(String path, boolean isDownload) {
        if (this.owner.listener != null) {
            this.owner.listener.onProgress(isDownload);
        }
    }
    
}
