/*
 * Forwards the retry button press to the init dialog's retry method, with no checks of its own.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class InitRetryListener implements View.OnClickListener {
    final PayInitDialog owner;

    InitRetryListener(PayInitDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View v) {
        this.owner.retry();
    }
}
