/*
 * Click handler that calls the keypad listener's submit with false, reached through the adapter's
 * owner.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	ConfirmClickListener(KeypadAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.owner.listener.submit(false);
	}
	
	final KeypadAdapter owner;
}
