/*
 * Posted 100 ms after handleDigit takes the lock; it clears the static keyEnabled flag so digits
 * are accepted again.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

final class NinePadUnlocker implements Runnable
{
    final NinePadDialog owner;

    NinePadUnlocker(NinePadDialog ninePadDialog)
    {
        owner = ninePadDialog;
    }

    public final void run()
    {
        NinePadDialog.keyEnabled = true;
    }
}
