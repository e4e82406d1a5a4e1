/*
 * Text watcher that hides only the SMS-code error whenever the watched text changes. Any
 * phone-number error stays as it is.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideTipWatcher implements TextWatcher {
    final PayBindNumDialog dialog;

    HideTipWatcher(PayBindNumDialog dialog) {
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
        // Only onTextChanged acts; the before and after callbacks stay empty.
        dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
    }
}
