/*
 * Hides the dialog's error text on any change to the watched text; the other two TextWatcher
 * callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayVCodeTextWatcher implements TextWatcher {
    final PayVCodeDialog dialog;

    PayVCodeTextWatcher(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the error's space reserved, so the layout does not jump when it shows
        // again.
        this.dialog.errorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
