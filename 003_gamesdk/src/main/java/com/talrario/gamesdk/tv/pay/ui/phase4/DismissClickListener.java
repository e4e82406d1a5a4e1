package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Simple listener that dismisses the dialog on click.
 */
final class DismissClickListener implements View.OnClickListener {
    /**
     * Closes the dialog on any click.
     */
    final PayPicVcodeDialog owner;

    DismissClickListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
