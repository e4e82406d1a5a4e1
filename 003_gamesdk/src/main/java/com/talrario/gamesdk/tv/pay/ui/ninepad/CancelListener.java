package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final NumberPadDialog pad;

    CancelListener(NumberPadDialog pad) {
        this.pad = pad;
    }

    public final void onCancel(DialogInterface dialog) {
        // System cancel goes through dismiss so the showing flag is reset.
        pad.dismiss();
    }
}
