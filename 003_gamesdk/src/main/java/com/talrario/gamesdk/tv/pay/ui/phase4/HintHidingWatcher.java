/*
 * Text watcher that hides only the code error label on each change to the watched text and leaves
 * the number error as it is. The other callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HintHidingWatcher implements TextWatcher {
    final PayBindNumDialog dialog;

    HintHidingWatcher(PayBindNumDialog dialog) {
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
        this.dialog.codeError.setVisibility(View.INVISIBLE);
    }
}
