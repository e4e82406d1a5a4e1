/*
 * Click handler that opens PayLoginDialog's phone keypad popup. In touch mode, the view first
 * takes focus from the touch, so a tap also focuses it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayLoginDialogSubmitClickListener
    implements android.view.View.OnClickListener
{

    final PayLoginDialog dialog;

    PayLoginDialogSubmitClickListener( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    public final void onClick( View view )
    {
        if( view.isInTouchMode() )
            view.requestFocusFromTouch();
        PayLoginDialog.showPhonePopup( dialog );
    }
}
