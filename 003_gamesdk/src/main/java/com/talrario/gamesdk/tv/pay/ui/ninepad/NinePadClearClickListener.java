package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

// The OK key ends the input, as Back does.
final class NinePadClearClickListener implements View.OnClickListener {
    final NinePadAdapter owner;

    NinePadClearClickListener(NinePadAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.owner.listener.onCancel();
    }
}
