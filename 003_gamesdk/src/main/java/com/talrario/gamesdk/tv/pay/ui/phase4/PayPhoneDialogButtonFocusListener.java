/*
 * Focus animations for PayPhoneDialogP4 buttons. A focused get-SMS-code button pulses repeatedly
 * and any other button scales up; on focus loss, every button scales down.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.view.animation.Animation;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.ViewAnimations;

final class PayPhoneDialogButtonFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogButtonFocusListener( PayPhoneDialogP4 payPhoneDialog )
    {
        dialog = payPhoneDialog;
    }

    public final void onFocusChange( View view, boolean flag )
    {
        if( flag )
        {
            if( view.getId() == R.id.pay_getsms_code )
                ViewAnimations.pulseRepeat( view );
            else
                ViewAnimations.scaleUp( view );
        } else
        {
            // The pulse repeats, so it is cancelled on focus loss before the scale-down; otherwise
            // the button would keep pulsing while unfocused.
            if( view.getId() == R.id.pay_getsms_code )
            {
                Animation animation = view.getAnimation();
                if( animation != null )
                    animation.cancel();
            }
            ViewAnimations.scaleDown( view );
        }
    }
}
