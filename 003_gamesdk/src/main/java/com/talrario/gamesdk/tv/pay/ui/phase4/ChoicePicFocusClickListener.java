package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ChoicePicFocusClickListener implements View.OnClickListener {
    final ChoicePicVCodeDialog dialog;
    
    ChoicePicFocusClickListener(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // In touch mode a click does not move focus by itself, so focus is requested before the
        // number pad opens.
        if(v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        ChoicePicVCodeDialog.showNumberKeyboard(dialog);
    }
}
