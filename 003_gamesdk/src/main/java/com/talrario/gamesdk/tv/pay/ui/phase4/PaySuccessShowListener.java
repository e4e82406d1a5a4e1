/*
 * Sets up the payment success dialog each time it is shown: the background task starts, then one
 * of two modes is picked by whether countdownView is visible.
 */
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
		// The report fires on every show, before focus is set.
		PaySuccessDialog.startBackgroundTask(dialog);
		// With the countdown shown, a timer ticks every second after a one-second delay and focus
		// goes to back-to-game; otherwise the download button gets the focus and click listeners
		// and takes focus.
		if (dialog.countdownView.getVisibility() == View.VISIBLE) {
			dialog.countdownTimer = new Timer();
			TimerTask task = new PaySuccessCountdownTask(this);
			dialog.countdownTimer.scheduleAtFixedRate(task, 1000L, 1000L);
			dialog.backToGameButton.requestFocus();
			ViewAnimations.scaleUp(dialog.backToGameButton);
		} else {
			dialog.downloadButton.setOnFocusChangeListener(dialog.focusListener);
			dialog.downloadButton.setOnClickListener(new PaySuccessRetryClickListener(this));
			dialog.downloadButton.requestFocus();
			ViewAnimations.scaleUp(dialog.downloadButton);
		}
	}
}
