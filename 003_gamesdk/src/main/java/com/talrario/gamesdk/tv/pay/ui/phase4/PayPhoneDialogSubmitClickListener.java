/*
 * Click handler that forwards any click to PayPhoneDialogP4.submit, ignoring which view was
 * clicked.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayPhoneDialogSubmitClickListener
    implements android.view.View.OnClickListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogSubmitClickListener( PayPhoneDialogP4 payphonedialogp4 )
    {
        dialog = payphonedialogp4;
    }

    public final void onClick( View view )
    {
        dialog.submit();
    }
}
