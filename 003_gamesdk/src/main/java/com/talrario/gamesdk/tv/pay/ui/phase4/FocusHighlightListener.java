/*
 * Scales a view up when it gains focus and back down when it loses it, giving a focus highlight
 * for views in the payment-failed dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import com.talrario.gamesdk.common.ViewAnimations;

final class FocusHighlightListener implements View.OnFocusChangeListener {
    final PayFailedDialog dialog;

    FocusHighlightListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
            return;
        }
        ViewAnimations.scaleDown(v);
    }
}
