/*
 * Text watcher that hides both bind error texts, phone and code, so a stale error disappears once
 * the user edits.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SmsErrorHideWatcher implements TextWatcher {

    final PayScanSmsDialog dialog;

    SmsErrorHideWatcher(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including deletions, whether or not an error was showing.
        dialog.bindPhoneErrorText.setVisibility(View.INVISIBLE);
        dialog.bindCodeErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
