/*
 * Hides the dialog's userErrorText as soon as the watched text changes, so an old error disappears
 * on the next edit. The before and after hooks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PinTextWatcher implements TextWatcher {
    final PayPhoneDialogP4 dialog;

    PinTextWatcher(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        dialog.userErrorText.setVisibility(View.INVISIBLE);
    }
}
