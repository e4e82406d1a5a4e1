/*
 * Handler on the given Looper that runs the normal dispatch first, then passes every message to
 * each listener in the manager's mBillingMessageListenerVector, in index order.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;

final class BillingMessageHandler extends Handler {

	final PayBillingManager manager;

	BillingMessageHandler(PayBillingManager manager, Looper main) {
		super(main);
		this.manager = manager;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// The size is read again on each pass, so a listener added during the loop is also
		// reached.
		for (int index = 0; index < manager.mBillingMessageListenerVector.size(); index++) {
			ParentMessageListener parentListener = manager.mBillingMessageListenerVector
					.get(index);
			parentListener.parentMessage(msg);
		}
	}
}
