package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class NinePadKeyClickListener implements View.OnClickListener
{
    final NinePadAdapter owner;
    private final int position;

    NinePadKeyClickListener(NinePadAdapter ninePadAdapter, int position)
    {
        owner = ninePadAdapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
    	// position is the grid position; for example, position 9 is "0", which gives 0. This path
    	// does not take the keyEnabled lock.
    	int digit = Integer.valueOf(NinePadDialog.keys[position]).intValue();
        owner.owner.listener.onDigitSelected(digit);
    }
}
