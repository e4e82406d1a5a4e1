/*
 * Focus listener for PayPhoneDialogP4's SMS-code input. It redraws the cursor at the code length,
 * passing 0 (View.VISIBLE) on focus gain and 8 (View.GONE) on loss.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayPhoneDialogCodeFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogCodeFocusListener( PayPhoneDialogP4 payPhoneDialog )
    {
        dialog = payPhoneDialog;
    }

    public final void onFocusChange( View view, boolean flag )
    {
        int i;
        if( flag )
            i = 0;
        else
            i = 8;
        dialog.updateInputCursor( 0, dialog.smsCode.length(), i );
    }
}
