package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.view.View;

final class NinePadKeyClickListener implements View.OnClickListener
{
    final NinePadAdapter owner;
    private final int digit;

    NinePadKeyClickListener(NinePadAdapter ninepadadapter, int i)
    {
        owner = ninepadadapter;
        digit = i;
    }

    public final void onClick(View view)
    {
    	// digit holds the grid position; for example, position 9 is "0", which gives 0. This path
    	// does not take the keyEnabled lock.
    	int i = Integer.valueOf(NinePadDialog.keys[digit]).intValue();
        owner.owner.listener.onDigitSelected(i);
    }
}
