/*
 * Animates the reset dialog's send-SMS button while it has focus. Gaining focus sets the animation
 * as background and starts it. Losing focus stops it and restores the pay_vercode_button drawable.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VerifyFocusListener implements View.OnFocusChangeListener {
    final PayResetPwdDialog owner;

    VerifyFocusListener(PayResetPwdDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A disabled button keeps its current background, and neither branch runs.
        if (!this.owner.sendSmsButton.isEnabled()) {
            return;
        }
        if (hasFocus) {
            this.owner.sendSmsButton.setBackgroundDrawable(this.owner.vercodeAnimation);
            this.owner.vercodeAnimation.start();
            return;
        }
        this.owner.vercodeAnimation.stop();
        // The pay_vercode_button drawable is set while hookContext is active, and the context is
        // restored right after.
        PluginResourceHelper.hookContext(this.owner.context2);
        this.owner.sendSmsButton.setBackgroundResource(R.drawable.pay_vercode_button);
        PluginResourceHelper.restoreContext(this.owner.context2);
    }
}
