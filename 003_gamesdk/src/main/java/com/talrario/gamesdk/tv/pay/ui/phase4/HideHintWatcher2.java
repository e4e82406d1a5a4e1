/*
 * Text watcher for PayScanSmsPicDialog that hides both the bind-number error view and the code
 * error view on each text change. It makes them INVISIBLE rather than GONE, so the layout keeps
 * their space.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideHintWatcher2 implements TextWatcher {
	final PayScanSmsPicDialog dialog;

	HideHintWatcher2(PayScanSmsPicDialog payScanSmsPicDialog) {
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
		dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
		dialog.codeErrorView.setVisibility(View.INVISIBLE);
	}
}
