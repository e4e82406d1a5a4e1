/*
 * Click handler for grid position 11, labelled OK: it reaches the pad's callback through the
 * adapter and reports onFunctionKey(true).
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final NumberPadDialog.KeypadAdapter adapter;

    ConfirmClickListener(NumberPadDialog.KeypadAdapter keypadAdapter) {
        this.adapter = keypadAdapter;
    }

    public final void onClick(View view) {
        this.adapter.pad.callback.onFunctionKey(true);
    }
}
