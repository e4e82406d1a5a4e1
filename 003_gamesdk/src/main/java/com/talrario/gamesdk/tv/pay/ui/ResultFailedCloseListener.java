/*
 * Close button of the payment failed dialog. It runs the dialog's cancel callback, dismisses the
 * dialog, then clears the system key event flag and the SDK's paying flag.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.openpad.api.OPD_Agent;

final class ResultFailedCloseListener implements View.OnClickListener {
    final PayResultFailedDialog owner;

    ResultFailedCloseListener(PayResultFailedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.callback.onCancel();
        this.owner.dismiss();
        OPD_Agent.setIsSystemKeyEvent(false);
        TvHomeSDK.setIsPaying(false);
    }
}
