/*
 * Routes focus changes of views in a PayPicVcodeDialog to its static onFocusGained or onFocusLost
 * helpers, passing along the view whose focus changed.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PicVcodeFocusListener implements View.OnFocusChangeListener {
    final PayPicVcodeDialog dialog;

    PicVcodeFocusListener(PayPicVcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PayPicVcodeDialog.onFocusGained(this.dialog, view);
        } else {
            PayPicVcodeDialog.onFocusLost(this.dialog, view);
        }
    }
}
