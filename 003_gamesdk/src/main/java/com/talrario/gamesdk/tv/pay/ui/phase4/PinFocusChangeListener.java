/*
 * Mirrors the focus of the view it is attached to onto every PIN cell: gaining focus marks all
 * pinViews selected, and losing focus clears the selection on all of them.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PinFocusChangeListener implements View.OnFocusChangeListener
{
    final PayPhoneDialogP4 owner;

    PinFocusChangeListener(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onFocusChange(View paramView, boolean paramBoolean)
    {
        int i = 0;
        if (paramBoolean)
        {
            for (i = 0; i < owner.pinViews.length; i++)
                owner.pinViews[i].setSelected(true);
            return;
        }
        for (i = 0; i < owner.pinViews.length; i++)
            owner.pinViews[i].setSelected(false);
    }
}
