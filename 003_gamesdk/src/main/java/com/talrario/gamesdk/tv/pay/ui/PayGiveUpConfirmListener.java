/*
 * Click listener that confirms giving up. It sets pay result 2, reports the result info to the
 * home SDK callback and clears the system key event and paying flags. It then dismisses the dialog
 * and posts its exit action 100 ms later on the main looper.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

final class PayGiveUpConfirmListener implements View.OnClickListener {
	final PayGiveUpDialog owner;

	PayGiveUpConfirmListener(PayGiveUpDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		PayBillingManager.getmPayResultInfo().setPayResult(2);

		TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
		OPD_Agent.setIsSystemKeyEvent(false);
		TvHomeSDK.setIsPaying(false);
		owner.dismiss();
		new Handler(owner.getContext().getMainLooper()).postDelayed(owner.exitAction, 100);
	}
}
