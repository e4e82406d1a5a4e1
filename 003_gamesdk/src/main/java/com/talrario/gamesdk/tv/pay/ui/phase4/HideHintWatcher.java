/*
 * Text watcher that hides both the phone-number error and the SMS-code error as soon as the
 * watched text changes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideHintWatcher implements TextWatcher {
    final PayBindNumDialog dialog;

    HideHintWatcher(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // INVISIBLE rather than GONE keeps each error view's space reserved, so the layout does
        // not shift when an error appears or clears.
        dialog.numberErrorView.setVisibility(View.INVISIBLE);
        dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
    }
}
