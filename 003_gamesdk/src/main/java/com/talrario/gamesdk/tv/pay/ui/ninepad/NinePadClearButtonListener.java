package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

// The clear button under the grid deletes every digit.
final class NinePadClearButtonListener implements View.OnClickListener {
    final NinePadDialog owner;

    NinePadClearButtonListener(NinePadDialog owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.listener.onDelete(true);
    }
}
