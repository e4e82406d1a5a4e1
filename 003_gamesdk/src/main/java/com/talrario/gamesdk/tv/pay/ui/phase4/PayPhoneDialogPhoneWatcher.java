/*
 * Text watcher that hides both the number and the SMS error messages of PayPhoneDialogP4 on any
 * change to the watched text. The other two callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayPhoneDialogPhoneWatcher
    implements TextWatcher
{
	final PayPhoneDialogP4 dialog;

	PayPhoneDialogPhoneWatcher(PayPhoneDialogP4 payPhoneDialog)
	{
		dialog = payPhoneDialog;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		dialog.numberErrorText.setVisibility(View.INVISIBLE);
		dialog.smsErrorText.setVisibility(View.INVISIBLE);
	}
}
