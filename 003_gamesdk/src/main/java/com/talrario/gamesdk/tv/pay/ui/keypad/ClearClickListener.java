/*
 * Clear button click handler that calls the keypad listener's submit with true.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
	ClearClickListener(NumberKeypad owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.listener.submit(true);
	}
	final NumberKeypad owner;
}
