/*
 * Sends a billing token to the pay user's IP through the message sender, then moves the billing
 * manager on to its first pay-phase views; token resets are ignored.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.tv.TvGameCenter;
import com.talrario.gamesdk.tv.pay.callback.PayCallback;
import com.talrario.gamesdk.tv.pay.manager.PayStatusTracker;
import com.talrario.gamesdk.common.GameLog;

final class BillingTokenSender implements PayCallback {

	final PayBillingManager billingManager;

	BillingTokenSender(PayBillingManager manager) {
		this.billingManager = manager;
	}

	@Override
	public void onTokenReset() {
	}

	@Override
	public void sendBillingToken(String s) {
		PayStatusTracker tracker = PayStatusTracker.getInstance();
		GameLog.log(tracker, "TvPayManager===sendBillingToken-->" + TvGameCenter.getUserManager().getPayUser().getIP(), true, 2);
		String s1 = TvGameCenter.getUserManager().getPayUser().getIP();
		// With no pay-user IP the token is only logged and never sent, yet the phase-1 views below
		// still appear.
		if (s1 != null)
			TvGameCenter.getMessageSender().sendMessage(s1, 4, 40, new Object[] { s });
		else
			GameLog.log(tracker, "=====sendBillingToken===payUserIp is null======", true, 2);
		billingManager.showPayPhase1Views();
	}
};
