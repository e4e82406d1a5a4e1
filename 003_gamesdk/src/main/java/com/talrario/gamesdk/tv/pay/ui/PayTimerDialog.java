/*
 * Shows a payment countdown that starts at 60 seconds. The constructor sets the timer text, then
 * starts a java.util.Timer that runs TimerDialogCountdownTask at once and every second after. The
 * handler is exposed through getHandler, and the timeout dialog and optional endAction are held
 * for the end of the countdown. showPayType changes the confirm text for types 0 and 2.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.Timer;

/**
 * 支付倒计时弹窗
 * 
 *
 */
public class PayTimerDialog extends BaseDialog {
	Timer timer;
	Handler handler = new TimerDialogHandler(this);

	int payType;
	int remainingSeconds;

	private static PayTimerDialog instance;

	TextView timerText; // 倒计时文本显示
	private TextView okText;

	PayTimeoutDialog timeoutDialog;
	// Runs when the countdown ends, before the timeout dialog shows; may be null.
	Runnable endAction;
	Context context6;

	public PayTimerDialog(Context context, int thePayType, PayTimeoutDialog timeoutDialog) {
		this(context, thePayType, timeoutDialog, null);
	}

	public PayTimerDialog(Context context, int thePayType, PayTimeoutDialog timeoutDialog, Runnable endAction) {
		super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_timer, 2);
		this.endAction = endAction;
		context6 = context;
		payType = thePayType;

		this.timeoutDialog = timeoutDialog;
		PluginResourceHelper.hookContext(context6);

		remainingSeconds = 60; // 使用秒为单位
		okText = (TextView) getContentView().findViewById(R.id.tv_pay_result_ok);

		timerText = (TextView) getContentView().findViewById(R.id.tv_timer);
		// getString fills in the 60, so the text is set before the first tick.
		timerText.setText(String.format(context6.getResources().getString(R.string.cost_time, remainingSeconds)));

		timer = new Timer();
		TimerDialogCountdownTask task = new TimerDialogCountdownTask(this);
		timer.scheduleAtFixedRate(task, 0, 1000);
		// The static field keeps the most recently constructed dialog; a new one replaces it.
		instance = this;

		PluginResourceHelper.restoreContext(context6);
	}

	public final void showPayType(int theType) {
		PluginResourceHelper.hookContext(context6);

		payType = theType;

		// Any other type leaves the text from the layout or an earlier call.
		if (payType == 0) {
			okText.setText(context6.getResources().getString(R.string.dialog_pay_finish_scan));
		} else if (payType == 2) {
			okText.setText(context6.getResources().getString(R.string.dialog_pay_finish_sound));
		}

		PluginResourceHelper.restoreContext(context6);
	}

	public final Handler getHandler() {
		return handler;
	}
}
