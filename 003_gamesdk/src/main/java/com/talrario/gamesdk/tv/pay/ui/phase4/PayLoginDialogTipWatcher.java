/*
 * Text watcher that hides only PayLoginDialog's code error message when the watched text changes.
 * The phone-number error is left as it is, unlike PayLoginDialogErrorWatcher, which hides both.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayLoginDialogTipWatcher
    implements TextWatcher
{
	final PayLoginDialog dialog;

	PayLoginDialogTipWatcher(PayLoginDialog payLoginDialog)
	{
		dialog = payLoginDialog;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		dialog.codeErrorText.setVisibility(View.INVISIBLE);
	}
}
