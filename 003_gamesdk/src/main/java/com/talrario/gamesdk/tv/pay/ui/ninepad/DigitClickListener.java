/*
 * Click handler for one digit key, remembering its grid position so it can report that key's
 * number to the pad's callback.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class DigitClickListener implements View.OnClickListener {
    final NumberPadDialog.KeypadAdapter adapter;
    private final int position;

    DigitClickListener(NumberPadDialog.KeypadAdapter keypadAdapter, int position) {
        this.adapter = keypadAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The label at the position is parsed, so position 10 ("0") gives 0 and position 0 ("1")
        // gives 1; positions 9 and 11 get other listeners because "DEL" and "OK" would throw
        // NumberFormatException here.
        this.adapter.pad.callback.onDigit(Integer.valueOf(NumberPadDialog.keyLabels[this.position]).intValue());
    }
}
