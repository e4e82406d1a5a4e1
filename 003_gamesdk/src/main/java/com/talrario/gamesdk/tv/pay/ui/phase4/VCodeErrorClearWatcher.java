/*
 * Hides both error texts, phone and SMS, as soon as the watched text changes; INVISIBLE keeps
 * their space, so the layout does not shift. The before and after hooks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class VCodeErrorClearWatcher implements TextWatcher {
    final PayVCodeDialog dialog;

    VCodeErrorClearWatcher(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        dialog.phoneErrorText.setVisibility(View.INVISIBLE);
        dialog.smsErrorText.setVisibility(View.INVISIBLE);
    }
}
