package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

// The DEL key deletes one digit.
final class NinePadDeleteClickListener implements View.OnClickListener {
    final NinePadAdapter owner;

    NinePadDeleteClickListener(NinePadAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.owner.listener.onDelete(false);
    }
}
