/*
 * Builds and sends the payment success report. It fills the shared report info with the pay
 * duration and the time since the SDK start time, both in whole seconds, sets the event id, and
 * posts the result of cloneReportInfo as message 46 to the billing handler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

final class PaySuccessReportRunnable implements Runnable {

	final PaySuccessDialog dialog;

	PaySuccessReportRunnable(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Integer division truncates, so 2999 ms gives a duration of 2.
		long duration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
		TvHomeSDK.getReportInfo().setPayDuration(duration + "");
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		long lapsedTime = (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000;
		TvHomeSDK.getReportInfo().setEventInvokeTime(lapsedTime + "");
		TvHomeSDK.getReportInfo().setEventId("E0002_4");
		Message msg = Message.obtain();
		msg.what = 46;
		msg.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
		this.dialog.logDebug("PaySuccessDialog reportSuccessLog eventID: E0002_4, logInfo: " + TvHomeSDK.getReportInfo().toString(),BillingSDK.DEBUG);
	}
}
