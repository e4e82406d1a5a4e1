/*
 * Animates focus changes and tells the SMS button apart from other views by its id. When focus
 * arrives, the SMS button pulses repeatedly and other views scale up. When focus leaves, the SMS
 * button's running animation is cancelled so the pulse stops.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.view.animation.Animation;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.ViewAnimations;

final class SmsButtonFocusListener implements View.OnFocusChangeListener {
    SmsButtonFocusListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view.getId() == R.id.pay_item_get_smscode_btn) {
                ViewAnimations.pulseRepeat(view);
            } else {
                ViewAnimations.scaleUp(view);
            }
        } else {
            if (view.getId() == R.id.pay_item_get_smscode_btn) {
                Animation animation = view.getAnimation();
                if (animation != null)
                    animation.cancel();
            }
            // Every view scales down on focus loss, including the SMS button after its pulse has
            // been cancelled.
            ViewAnimations.scaleDown(view);
        }
    }
    final PayResetPwdDialog dialog;
}
