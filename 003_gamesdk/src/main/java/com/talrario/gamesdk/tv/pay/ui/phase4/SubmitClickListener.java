/*
 * Click handler that makes the clicked view take focus, even in touch mode, and then opens the
 * dialog's number keyboard.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final PayBindNumDialog dialog;

    SubmitClickListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // In touch mode a click does not move focus, so requestFocusFromTouch is called first.
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        PayBindNumDialog.showNumberKeyboard(dialog);
    }
}
