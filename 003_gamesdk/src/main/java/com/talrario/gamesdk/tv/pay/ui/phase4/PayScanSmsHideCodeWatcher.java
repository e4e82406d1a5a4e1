/*
 * Hides only the code error view of PayScanSmsDialog whenever the watched text changes, leaving
 * the phone-number error as it is; the other two hooks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayScanSmsHideCodeWatcher implements TextWatcher {
    final PayScanSmsDialog dialog;

    PayScanSmsHideCodeWatcher(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.smsErrorView.setVisibility(View.INVISIBLE);
    }
}
