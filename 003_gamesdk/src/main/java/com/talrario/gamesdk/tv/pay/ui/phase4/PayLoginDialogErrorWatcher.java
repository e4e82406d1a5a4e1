/*
 * Text watcher that hides both the phone-number and the code error messages of PayLoginDialog as
 * soon as the watched text changes. Only onTextChanged acts; the other two callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayLoginDialogErrorWatcher
    implements TextWatcher
{
	final PayLoginDialog dialog;

	PayLoginDialogErrorWatcher(PayLoginDialog payLoginDialog)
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
		// INVISIBLE rather than GONE keeps the space of both messages reserved, so hiding them
		// does not shift the layout.
		dialog.numberErrorText.setVisibility(View.INVISIBLE);
		dialog.codeErrorText.setVisibility(View.INVISIBLE);
	}
}
