/*
 * Hides the error message as soon as the watched text changes, so an old validation error
 * disappears while the user edits; the before and after hooks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChoicePicInputWatcher implements TextWatcher {
    final ChoicePicVCodeDialog dialog;

    ChoicePicInputWatcher(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
	}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
		dialog.errorView.setVisibility(View.INVISIBLE);
	}
}
