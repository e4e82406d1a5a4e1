/*
 * Runs on MsisdnManager's timer and, on each tick, builds a UserTransLoginReq for the number it
 * was created with, then posts it as message what 38 to PayBillingManager's send handler. The
 * channel, content and CP IDs and the user agent are read from the shared billing constants on
 * every run, so changes to them take effect on the next tick. A null number only logs.
 */
package com.talrario.gamesdk.tv.pay;

import android.os.Message;

import com.talrario.billingsdk.domain.req.UserTransLoginReq;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.util.TimerTask;

final class UserTransLoginTask extends TimerTask {

	final MsisdnManager owner;
	private final String msisdn;

	UserTransLoginTask(MsisdnManager owner,String msisdn){
		this.owner=owner;
		this.msisdn=msisdn;
	}
	@Override
	public void run() {
		PayCommonHandler handler = PayCommonHandler.getInstance();
		GameLog.logDebug(handler, "===========getUserTransLogin=========", true);
		if (msisdn != null) {
			UserTransLoginReq req = new UserTransLoginReq();
			req.setMsisdn(msisdn);
			req.setChannelId(PayBillingManager.getInstance().getmChargeConstant().getChid());
			req.setContentCode(PayBillingManager.getInstance().getmChargeConstant().getCid());
			req.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
			// cpparam is copied only when it is non-null and non-empty; otherwise the request
			// field is left unset.
			if (PayBillingManager.getmPayCommonConstant().getCpparam() != null
					&& !PayBillingManager.getmPayCommonConstant().getCpparam().equals("")) {
				req.setCpparam(PayBillingManager.getmPayCommonConstant().getCpparam());
			}
			req.setUa(PayBillingManager.getmPayCommonConstant().getUa());
			Message msg = Message.obtain();
			msg.what = 38;
			msg.obj = req;
			PayBillingManager.getSendBillingHandler().sendMessage(msg);
		} else {
			GameLog.logDebug(handler, "===========getUserTransLogin===msisdn==" + msisdn, true);
		}
	}
}
