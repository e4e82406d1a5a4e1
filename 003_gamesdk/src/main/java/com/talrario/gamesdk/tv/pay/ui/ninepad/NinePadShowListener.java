/*
 * Runs when the keypad dialog appears and compares the container's measured height with the
 * estimate taken at construction. If the two differ and an anchor was recorded, it stores the real
 * height and re-places the window with updateAnchorPosition.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.GameLog;

final class NinePadShowListener implements DialogInterface.OnShowListener
{
    final NinePadDialog owner;

    NinePadShowListener(NinePadDialog ninePadDialog)
    {
        owner = ninePadDialog;
    }

    public final void onShow(DialogInterface dialog)
    {
        int measuredHeight = owner.container.getMeasuredHeight();
        GameLog.log(owner, "actualMH: " + measuredHeight, true, 2);
        if ((measuredHeight != owner.contentHeight) && (owner.anchorView != null))
        {
            owner.contentHeight = measuredHeight;
            owner.updateAnchorPosition(owner.anchorView);
        }
    }
}
