/*
 * Hides smsCodeErrorText of PayScanSmsPicDialog on every text change, so a code error shown after
 * a failed request clears once the user edits; the before and after hooks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PayScanSmsHideErrorWatcher implements TextWatcher {
    final PayScanSmsPicDialog dialog;

    PayScanSmsHideErrorWatcher(PayScanSmsPicDialog d) { dialog = d; }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
    }
}
