/*
 * Runnable that does nothing when run; it only holds a reference to its PayPhoneDialogP4.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class EmptyRunnable implements Runnable
{
    final PayPhoneDialogP4 owner;

    EmptyRunnable(PayPhoneDialogP4 payPhoneDialog)
    {
        owner = payPhoneDialog;
    }

    public final void run()
    {
    }
}
