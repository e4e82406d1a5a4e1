/*
 * Hides both the phone-number and the code error views of PayScanSmsDialog on each text change, so
 * a stale error disappears as soon as the user edits; the before and after hooks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayScanSmsClearHintWatcher implements TextWatcher {
    final PayScanSmsDialog dialog;

    PayScanSmsClearHintWatcher(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.phoneErrorView.setVisibility(View.INVISIBLE);
        dialog.smsErrorView.setVisibility(View.INVISIBLE);
    }
}
