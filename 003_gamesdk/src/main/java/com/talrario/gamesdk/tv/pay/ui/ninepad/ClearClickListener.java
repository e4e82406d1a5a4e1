/*
 * Click handler for the pad's separate clear button, forwarding to onClearOrBack, the same call
 * the Back key makes.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final NumberPadDialog pad;

    ClearClickListener(NumberPadDialog pad) {
        this.pad = pad;
    }

    public final void onClick(View view) {
        this.pad.callback.onClearOrBack();
    }
}
