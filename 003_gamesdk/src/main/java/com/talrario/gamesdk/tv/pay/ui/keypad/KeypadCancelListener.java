/*
 * On cancel, dismisses through the keypad so its showing flag is also reset.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.content.DialogInterface;

final class KeypadCancelListener implements DialogInterface.OnCancelListener {
	KeypadCancelListener(NumberKeypad owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.dismiss();
	}

	final NumberKeypad owner;
}
