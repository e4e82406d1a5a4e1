/*
 * Focus listener for PayLoginDialog's phone input. It redraws the cursor at the number's length,
 * passing 0 (View.VISIBLE) only while focused and shorter than 11 digits, else 8 (View.GONE).
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayLoginDialogPhoneFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PayLoginDialog dialog;

    PayLoginDialogPhoneFocusListener( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    public final void onFocusChange( View view, boolean flag )
    {
        int i;
        if( !flag || dialog.phoneNumber.length() >= 11 )
            i = 8;
        else
            i = 0;
        dialog.updateCursor( 3, dialog.phoneNumber.length(), i );
    }
}
