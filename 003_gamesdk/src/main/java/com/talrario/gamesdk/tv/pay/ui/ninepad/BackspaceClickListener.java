/*
 * Click handler for grid position 9, labelled DEL: it reaches the pad's callback through the
 * adapter and reports onFunctionKey(false).
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {
    final NumberPadDialog.KeypadAdapter adapter;

    BackspaceClickListener(NumberPadDialog.KeypadAdapter keypadAdapter) {
        this.adapter = keypadAdapter;
    }

    public final void onClick(View view) {
        this.adapter.pad.callback.onFunctionKey(false);
    }
}
