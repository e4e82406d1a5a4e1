/*
 * Click handler for confirming the give-up. It sets the shared pay result to 2 and reports it
 * through the home SDK callback. It then clears the system-key and paying flags and closes the
 * dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

final class GiveUpConfirmListener implements View.OnClickListener {
	GiveUpConfirmListener(PayGiveUpDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		PayBillingManager.getmPayResultInfo().setPayResult(2);
		TvHomeSDK.getHomeSDKCallBack().onPayResult(
				PayBillingManager.getmPayResultInfo());
		OPD_Agent.setIsSystemKeyEvent(false);
		TvHomeSDK.setIsPaying(false);
		owner.dismiss();
		Handler handler = new Handler(owner.getContext().getMainLooper());
		// The finish action runs 100 ms after dismiss, on the main looper of the dialog's context.
		handler.postDelayed(owner.finishAction, 100L);

	}

	final PayGiveUpDialog owner;
}
