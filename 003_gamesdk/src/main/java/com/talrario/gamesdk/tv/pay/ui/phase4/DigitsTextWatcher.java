/*
 * Hides the lock notice and the hint on any text change, so a stale message disappears as soon as
 * the user edits; the other two callbacks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class DigitsTextWatcher implements TextWatcher {
    final PayVCodeDialog dialog;

    DigitsTextWatcher(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // INVISIBLE keeps the views' layout space, so nothing reflows.
        this.dialog.lockText.setVisibility(View.INVISIBLE);
        this.dialog.hintText.setVisibility(View.INVISIBLE);
    }
}
