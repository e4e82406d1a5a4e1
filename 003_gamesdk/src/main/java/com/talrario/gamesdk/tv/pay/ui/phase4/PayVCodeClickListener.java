/*
 * Requests a verification code on click, first moving focus to the clicked view in touch mode,
 * where a click does not focus it by itself.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeClickListener implements android.view.View.OnClickListener {
    final PayVCodeDialog dialog;

    PayVCodeClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        this.dialog.requestVCode();
    }
}
