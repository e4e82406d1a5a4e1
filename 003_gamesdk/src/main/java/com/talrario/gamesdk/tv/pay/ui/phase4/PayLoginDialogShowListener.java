package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.ViewAnimations;

final class PayLoginDialogShowListener
    implements android.content.DialogInterface.OnShowListener
{

    final PayLoginDialog dialog;

    PayLoginDialogShowListener( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    /**
     * On show, a focused get-code button is scaled up and a focused phone input triggers
     * showPhonePopup. If neither has focus, nothing happens.
     */
    public final void onShow( DialogInterface dialoginterface )
    {
        if( dialog.getSmsCodeButton.hasFocus() )
            ViewAnimations.scaleUp( dialog.getSmsCodeButton );
        else
        if( dialog.layoutLogin.hasFocus() )
            PayLoginDialog.showPhonePopup( dialog );
    }
}
