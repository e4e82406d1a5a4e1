package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import com.talrario.gamesdk.common.ViewAnimations;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final PayBindNumDialog dialog;

    DialogShowListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (dialog.getSmsButton.hasFocus()) {
            ViewAnimations.scaleUp(dialog.getSmsButton);
        } else if (dialog.phoneInputLayout.hasFocus()) {
            dialog.showNumberKeyboard();
        }
    }
}
