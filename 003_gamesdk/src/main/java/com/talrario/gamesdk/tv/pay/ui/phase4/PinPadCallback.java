/*
 * CursorListener for the PIN keypad. It turns keypad events into PinHandler messages (1 for a
 * digit, 2 for delete, 3 for cancel) and keeps owner.pinIndex, the next cell to fill, between 0
 * and pinViews.length.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class PinPadCallback implements CursorListener
{
    final PinPadClickListener owner;

    PinPadCallback(PinPadClickListener paramPinPadClickListener)
    {
        owner = paramPinPadClickListener;
    }

    public final void onCancel()
    {
        Message localMessage = owner.owner.pinHandler.obtainMessage(3, 0, 0);
        owner.owner.pinHandler.sendMessage(localMessage);
    }

    public final void onDelete(boolean hasPwd)
    {
        // Delete is ignored when no cell is filled; pinIndex is decremented after the message is
        // queued.
        if ((owner.owner.pinIndex > 0) && (owner.owner.pinIndex <= owner.owner.pinViews.length))
        {
            Message localMessage = owner.owner.pinHandler.obtainMessage(2, 0, 0);
            localMessage.obj = Boolean.valueOf(hasPwd);
            owner.owner.pinHandler.sendMessage(localMessage);
            owner.owner.pinIndex--;
        }
    }

    public final void onDigitSelected(int digit)
    {
        // Digits are ignored once every cell is filled; with 4 cells, for example, pinIndex 4
        // drops further input.
        if ((owner.owner.pinIndex >= 0) && (owner.owner.pinIndex < owner.owner.pinViews.length))
        {
            Message localMessage = owner.owner.pinHandler.obtainMessage(1, digit, 0);
            owner.owner.pinHandler.sendMessage(localMessage);
            owner.owner.pinIndex++;
        }
    }
}
