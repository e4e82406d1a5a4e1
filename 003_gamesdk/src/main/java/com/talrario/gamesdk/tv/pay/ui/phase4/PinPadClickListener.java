/*
 * Opens a keypad each time the PIN area is clicked. The keypad is anchored at the next empty PIN
 * cell or, when all cells are filled, at the last one, and only that cell is marked selected. It
 * also records the first cell's screen position in owner.pinLocation.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

final class PinPadClickListener implements View.OnClickListener
{
    final PayPhoneDialogP4 owner;

    PinPadClickListener(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onClick(View paramView)
    {
        // A new NinePadDialog is built on every click and replaces the one held in owner.ninePad.
        owner.ninePad = new NinePadDialog(owner.context, new PinPadCallback(this));
        owner.pinViews[0].getLocationOnScreen(owner.pinLocation);
        for (int i = 0; i < owner.pinViews.length; i++)
            owner.pinViews[i].setSelected(false);
        if (owner.pinIndex == owner.pinViews.length)
        {
            owner.ninePad.showAtAnchor(owner.pinViews[(owner.pinIndex - 1)]);
            owner.pinViews[(owner.pinIndex - 1)].setSelected(true);
            return;
        }
        owner.ninePad.showAtAnchor(owner.pinViews[owner.pinIndex]);
        owner.pinViews[owner.pinIndex].setSelected(true);
    }
}
