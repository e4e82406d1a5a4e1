/*
 * Text watcher that hides both the phone-number and code error labels whenever the watched text
 * changes. Only onTextChanged acts; the before and after callbacks are left empty, so no work
 * happens at those points.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ErrorHidingWatcher implements TextWatcher {
    final PayBindNumDialog dialog;

    ErrorHidingWatcher(PayBindNumDialog dialog) {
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
        // Any text change hides both the number and code errors. INVISIBLE keeps their layout
        // space.
        this.dialog.numberError.setVisibility(View.INVISIBLE);
        this.dialog.codeError.setVisibility(View.INVISIBLE);
    }
}
