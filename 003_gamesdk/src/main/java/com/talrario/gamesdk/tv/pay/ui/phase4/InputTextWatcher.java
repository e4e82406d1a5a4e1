/*
 * Hides numberErrorView as soon as the watched text changes, so a stale number error clears while
 * the user edits.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class InputTextWatcher implements TextWatcher {
    final PayScanSmsPicDialog dialog;

    InputTextWatcher(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the error view's space so the layout doesn't shift. It runs on every
        // change, deletions included.
        this.dialog.numberErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
