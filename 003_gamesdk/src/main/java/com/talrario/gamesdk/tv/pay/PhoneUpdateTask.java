/*
 * Timer task that, on each run, asks the billing side to refresh the login for one phone number.
 * It puts the number given at construction into a request, together with the channel, content,
 * partner id, partner parameter and user agent values read from the billing constants. It then
 * posts the request as message 38 to the billing send handler, and no reply is handled here.
 */
package com.talrario.gamesdk.tv.pay;

import android.os.Message;

import com.talrario.billingsdk.domain.req.UserTransLoginReq;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;

import java.util.TimerTask;

/**
 * 电话号码更换TimerTask
 * 
 */
final class PhoneUpdateTask extends TimerTask {
	
	final TvZeroSmsPayManager outer;

    private final String msisdn;
	
	PhoneUpdateTask(TvZeroSmsPayManager payManager, String msisdn) {
		this.outer = payManager;
		this.msisdn = msisdn;
	}

	@Override
	public void run() {
		PayManager payManager = PayManager.getInstance();
		GameLog.log(payManager, "===========getUserTransLogin=========", true, 2);
		// A null number sends nothing and only logs, so each timer run has no effect.
		if (msisdn != null) {
			UserTransLoginReq req = new UserTransLoginReq();
			req.setMsisdn(msisdn);
			req.setChannelId(PayBillingManager.getInstance().getmChargeConstant().getChid());
			req.setContentCode(PayBillingManager.getInstance().getmChargeConstant().getCid());
			req.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
			req.setCpparam(PayBillingManager.getmPayCommonConstant().getCpparam());
			req.setUa(PayBillingManager.getmPayCommonConstant().getUa());
			Message msg = Message.obtain();
			msg.what = 38;
			msg.obj = req;
			PayBillingManager.getSendBillingHandler().sendMessage(msg);
		} else {
			GameLog.log(payManager, "===========getUserTransLogin===msisdn==" + msisdn, true, 2);
		}
	}

}
