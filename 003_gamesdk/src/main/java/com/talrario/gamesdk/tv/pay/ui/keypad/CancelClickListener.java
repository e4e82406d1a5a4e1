/*
 * Click handler that asks the keypad listener to cancel, reached through the adapter's owner.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	CancelClickListener(KeypadAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.owner.listener.cancel();
	}
	
	final KeypadAdapter owner;
}
