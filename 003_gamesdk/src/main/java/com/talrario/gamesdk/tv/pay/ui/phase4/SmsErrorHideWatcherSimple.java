/*
 * Text watcher that hides only the bind code error text on any change, leaving the bind phone
 * error as it is.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SmsErrorHideWatcherSimple implements TextWatcher {

    final PayScanSmsDialog dialog;

    SmsErrorHideWatcherSimple(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every edit, including deletions.
        dialog.bindCodeErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
