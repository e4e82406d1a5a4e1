/*
 * Timer task that, while PrizePopupManager.polling is false, calls
 * CampaignQueryService.saveUserResult for its campaign, user and resource. It passes along a
 * PrizeExchangeCallback built from its own values. PrizePopupManager schedules it every 20 seconds
 * for the phone-code popup.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;

import java.util.TimerTask;

final class PrizePollTask extends TimerTask {
	
    final PrizePopupManager owner;
    private final String campaignId;
    private final String userId;
    private final Resource resource;
    private final boolean send;
    private final int amount;

    PrizePollTask(PrizePopupManager owner, String campaignId,
                         String userId, Resource resource, boolean send, int amount) {
        this.owner = owner;
        this.campaignId = campaignId;
        this.userId = userId;
        this.resource = resource;
        this.send = send;
        this.amount = amount;
    }

    @Override
    public final void run() {
        if (!PrizePopupManager.polling) {
        	
            // Runs on the Timer's background thread, not the main thread, and needs a non-null
            // resource for getId.
            CampaignQueryService.saveUserResult(campaignId, userId, resource.getId(),
                            new PrizeExchangeCallback(this, campaignId, resource, send, amount));
        }
    }
}
