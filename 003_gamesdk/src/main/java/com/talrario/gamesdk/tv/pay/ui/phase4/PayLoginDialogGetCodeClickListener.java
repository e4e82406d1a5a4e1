/*
 * Click handler for PayLoginDialog's code input. Before any code has been sent, it shows a
 * get-code-first message in the code error text and hides the number error. Once a code has been
 * sent, it opens the code keypad popup.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayLoginDialogGetCodeClickListener
    implements android.view.View.OnClickListener
{

    final PayLoginDialog dialog;

    PayLoginDialogGetCodeClickListener( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    public final void onClick( View view )
    {
        if( !dialog.codeSent )
        {
            // The resource lookup sits between hookContext and restoreContext on the same context;
            // keep the pair together around any lookups added here.
            PluginResourceHelper.hookContext( dialog.context );
            dialog.codeErrorText.setText( dialog.context.getResources().getString( R.string.tv_input_getvcode_first ) );
            PluginResourceHelper.restoreContext( dialog.context );
            dialog.codeErrorText.setVisibility( View.VISIBLE );
            dialog.numberErrorText.setVisibility( View.INVISIBLE );
        } else
        {
            dialog.showCodePopup();
        }
    }
}
