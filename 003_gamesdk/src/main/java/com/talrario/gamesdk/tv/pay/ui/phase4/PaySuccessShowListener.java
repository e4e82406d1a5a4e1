package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

import java.util.Timer;
import java.util.TimerTask;

final class PaySuccessShowListener implements DialogInterface.OnShowListener {

	final PaySuccessDialog dialog;

	PaySuccessShowListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		// The reports fire on every show, before focus is set.
		dialog.reportPaySuccess();
		dialog.reportEventValue(10164, 1.0f);
		dialog.reportEventValue(10163, dialog.payInfo.getTotalFee());
		// A visible countdown starts a timer ticking every 1000 ms after a 1000 ms delay and
		// focuses OK. Otherwise the retry button gets its listeners and focus.
		if (dialog.countdownView.getVisibility() == View.VISIBLE) {
			dialog.timer = new Timer();
			TimerTask task = new PaySuccessCountdownTask(this);
			dialog.timer.scheduleAtFixedRate(task, 1000L, 1000L);
			dialog.okButton.requestFocus();
			ViewAnimations.scaleUp(dialog.okButton);
		} else {
			dialog.retryButton.setOnFocusChangeListener(dialog.focusListener);
			dialog.retryButton.setOnClickListener(new PaySuccessRetryClickListener(this));
			dialog.retryButton.requestFocus();
			ViewAnimations.scaleUp(dialog.retryButton);
		}
	}
}
