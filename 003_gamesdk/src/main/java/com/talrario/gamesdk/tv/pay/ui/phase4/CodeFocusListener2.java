/*
 * Passes the code's current length to updateDigitCursor, with visibility 0 (View.VISIBLE) while
 * focused and 8 (View.GONE) otherwise.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class CodeFocusListener2 implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    CodeFocusListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.dialog.updateDigitCursor(0,
                this.dialog.verifyCode.length(),
                z ? 0 : 8,
                "bind");
    }
}
