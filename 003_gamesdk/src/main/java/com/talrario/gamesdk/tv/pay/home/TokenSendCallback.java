/*
 * When a value arrives, clears the charge-token apply listener and sends the value to the pay
 * user's IP through the command server, with codes 4 and 40. It then shows the manager's
 * first-phase pay views.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.ValueStringCallback;
import com.talrario.gamesdk.tv.pay.flow.TvPayManager;

final class TokenSendCallback implements ValueStringCallback {
	
	private final Context context;
	final PayBillingManager manager;

	TokenSendCallback(PayBillingManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onValue(String imsi) {
		ChargeTokenManager.getInstance().clearApplyListener();
		TvPayManager paymgr = TvPayManager.getInstance();
		GameLog.log(paymgr, 
				"TvPayManager===sendBillingToken-->"
						+ ServiceLocator.getUserManager().getPayUser()
						.getIP(), true, 2);
		String payUserIp = ServiceLocator.getUserManager().getPayUser()
				.getIP();
		// A null IP only skips the send and logs it. The phase-one views below are shown either
		// way.
		if(payUserIp != null){
			ServiceLocator.getCommandServer().handle(payUserIp,
					4, 40, new Object[] { imsi });
		}else{
			GameLog.log(paymgr, 
					"=====sendBillingToken===payUserIp is null======", true, 2);
		}
		manager.showPayPhase1Views(context);
	}

	@Override
	public void onDone() {
		
	}
	
}
