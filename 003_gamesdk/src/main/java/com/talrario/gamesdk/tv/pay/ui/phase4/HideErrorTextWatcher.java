/*
 * Text watcher that hides the bind SMS error view as soon as the watched text changes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideErrorTextWatcher
implements TextWatcher {
    final PayScanSmsDialog dialog;

    HideErrorTextWatcher(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // INVISIBLE rather than GONE keeps the error view's space in the layout, so nearby views
        // do not shift when it hides.
        this.dialog.bindSmsErrorView.setVisibility(View.INVISIBLE);
    }
}
