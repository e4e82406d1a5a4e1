/*
 * Shows the verification-code cursor after the last entered digit while the view it listens to has
 * focus, and hides it when focus leaves.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class CodeFocusListener implements View.OnFocusChangeListener {
    final PayBindNumDialog dialog;

    CodeFocusListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the cursor is gone unless focus was just
        // gained.
        int visibility = 8;
        if (hasFocus) {
            visibility = 0;
        }
        dialog.updateCursor(0, dialog.verifyCode.length(), visibility);
    }
}
