package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Forwards focus changes to the dialog's static helpers: handleFocusGained on gain,
 * handleFocusLost on loss.
 */
final class PayPicVcodeFocusListener implements View.OnFocusChangeListener {
    final PayPicVcodeDialog owner;

    PayPicVcodeFocusListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PayPicVcodeDialog.handleFocusGained(owner, view);
        } else {
            PayPicVcodeDialog.handleFocusLost(owner, view);
        }
    }
}
