/*
 * Text watcher for PayScanSmsPicDialog that hides the code error view on every text change, so an
 * old error disappears as soon as the field is edited. The before and after callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideErrorWatcher  implements TextWatcher {
	final PayScanSmsPicDialog dialog;

	HideErrorWatcher(PayScanSmsPicDialog payScanSmsPicDialog) {
		dialog = payScanSmsPicDialog;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		dialog.codeErrorView.setVisibility(View.INVISIBLE);
	}
}
