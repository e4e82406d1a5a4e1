/*
 * Animates the verification-code dialog's get-code button while it holds focus. Gaining focus
 * swaps in the shared animation drawable and starts it. Losing focus stops the animation and puts
 * back the static button drawable.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ButtonFocusChangeListener implements View.OnFocusChangeListener {
    final PayVCodeDialog dialog;

    ButtonFocusChangeListener(PayVCodeDialog s) {
        dialog = s;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // While the button is disabled, focus changes are ignored and the button keeps whatever
        // background it already has.
        if (dialog.getSmsCodeButton.isEnabled()) {
            if (hasFocus) {
                dialog.getSmsCodeButton.setBackgroundDrawable(dialog.getCodeAnimation);
                dialog.getCodeAnimation.start();
            }
            else {
                dialog.getCodeAnimation.stop();
                // The static drawable is looked up between hookContext and restoreContext on the
                // dialog context, as the other resource lookups here are.
                PluginResourceHelper.hookContext(dialog.context);
                dialog.getSmsCodeButton.setBackgroundResource(R.drawable.pay_vercode_button);
                PluginResourceHelper.restoreContext(dialog.context);
            }
        }

    }
}
