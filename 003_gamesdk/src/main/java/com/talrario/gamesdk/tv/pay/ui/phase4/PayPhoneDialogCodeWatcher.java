/*
 * Text watcher that hides PayPhoneDialogP4's SMS error message whenever the watched text changes.
 * The before- and after-change callbacks do nothing, and the number error is untouched.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayPhoneDialogCodeWatcher
    implements TextWatcher
{
	final PayPhoneDialogP4 dialog;

	PayPhoneDialogCodeWatcher(PayPhoneDialogP4 payPhoneDialog)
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
		dialog.smsErrorText.setVisibility(View.INVISIBLE);
	}
}
