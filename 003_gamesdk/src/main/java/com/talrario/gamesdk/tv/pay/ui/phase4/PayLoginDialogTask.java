/*
 * Runnable that focuses key 0 of PayLoginDialog's code keypad popup when it runs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayLoginDialogTask implements Runnable
{
    final PayLoginDialog dialog;

    PayLoginDialogTask( PayLoginDialog payLoginDialog )
    {
        dialog = payLoginDialog;
    }

    public final void run()
    {
        dialog.verifyCodePopup.focusKey( 0 );
    }
}
