/*
 * Hides both bindNumberErrorText and smsCodeErrorText of PayScanSmsPicDialog on every text change,
 * so editing the watched field clears either bind error. It leaves phoneErrorText alone, and its
 * before and after hooks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayScanSmsHideStatusWatcher implements TextWatcher {
    final PayScanSmsPicDialog dialog;

    PayScanSmsHideStatusWatcher(PayScanSmsPicDialog d) { dialog = d; }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.bindNumberErrorText.setVisibility(View.INVISIBLE);
        dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
    }
}
