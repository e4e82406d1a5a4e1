/*
 * Focus listener for PayLoginDialog's SMS-code input. It redraws the code cursor at the current
 * code length, passing 0 (View.VISIBLE) when focus is gained and 8 (View.GONE) when it is lost.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayLoginDialogCodeFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PayLoginDialog dialog;

    PayLoginDialogCodeFocusListener( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    public final void onFocusChange( View view, boolean flag )
    {
        int i;
        if( flag )
            i = 0;
        else
            i = 8;
        dialog.updateCursor( 0, dialog.verifyCode.length(), i );
    }
}
