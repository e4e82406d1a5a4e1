package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Routes the back button to the dialog's onBackPressed.
 */
final class BackClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    BackClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
