/*
 * Hides phoneErrorText of PayScanSmsPicDialog on every text change, so the phone-number error
 * disappears once the user edits. It leaves the code and bind error texts alone, and its before
 * and after hooks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayScanSmsPicHideTipWatcher implements TextWatcher {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicHideTipWatcher(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        picDialog.phoneErrorText.setVisibility(View.INVISIBLE);
    }
}
