package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPhoneDialogGetCodeClickListener
    implements android.view.View.OnClickListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogGetCodeClickListener( PayPhoneDialogP4 payPhoneDialog )
    {
        dialog = payPhoneDialog;
    }

    /**
     * Checks run in order: no code sent, then locked, then over the limit. Only when all pass is a
     * code requested. Each failure shows its own message in smsErrorText and hides the number
     * error.
     */
    public final void onClick( View view )
    {
        if( !dialog.smsCodeRequested )
        {
            PluginResourceHelper.hookContext( dialog.context );
            dialog.smsErrorText.setText( dialog.context.getResources().getString( R.string.tv_input_getvcode_first ) );
            PluginResourceHelper.restoreContext( dialog.context );
            dialog.smsErrorText.setVisibility( View.VISIBLE );
            dialog.numberErrorText.setVisibility( View.INVISIBLE );
        } else
        if( dialog.lockedOut )
        {
            PluginResourceHelper.hookContext( dialog.context );
            dialog.smsErrorText.setText( dialog.context.getResources().getString( R.string.p7_dialog_verify_locked ) );
            PluginResourceHelper.restoreContext( dialog.context );
            dialog.smsErrorText.setVisibility( View.VISIBLE );
            dialog.numberErrorText.setVisibility( View.INVISIBLE );
        } else
        if( dialog.lockedOut )
        {
            PluginResourceHelper.hookContext( dialog.context );
            // The over-limit message fills lockCount into its format string.
            String overLimitText = String.format( dialog.context.getResources().getString( R.string.p7_dialog_verify_over ), String.valueOf( dialog.lockCount ));
            dialog.smsErrorText.setText( overLimitText );
            PluginResourceHelper.restoreContext( dialog.context );
            dialog.smsErrorText.setVisibility( View.VISIBLE );
            dialog.numberErrorText.setVisibility( View.INVISIBLE );
        } else
        {
            dialog.showCodePopup();
        }
    }
}
