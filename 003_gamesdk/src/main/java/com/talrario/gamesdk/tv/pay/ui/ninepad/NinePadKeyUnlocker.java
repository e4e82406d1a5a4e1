/*
 * Posted 100 ms after a key-down by NinePadKeyListener; it reopens the static keyEnabled lock for
 * all keypads.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

final class NinePadKeyUnlocker implements Runnable
{
    final NinePadKeyListener owner;

    NinePadKeyUnlocker(NinePadKeyListener keyListener)
    {
        owner = keyListener;
    }

    public final void run()
    {
        NinePadDialog.keyEnabled = true;
    }
}
