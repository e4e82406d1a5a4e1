package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

/**
 * OK button click: notifies the callback, sets and reports the pay result,
 * resets state flags, and dismisses after a 100ms delay.
 */
final class PayResultClickListener implements View.OnClickListener {

    final PayFailedDialog dialog;

    PayResultClickListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The choice callback runs first. Result 1 is then stored on the shared pay result before
        // the home callback reports it.
        dialog.choiceCallback.onConfirm();
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
        // Both flags are cleared before the delayed dismiss, so they are reset even if the dismiss
        // never runs.
        OPD_Agent.setIsSystemKeyEvent(false);
        TvHomeSDK.setIsPaying(false);
        // The dismiss is posted to the main looper 100 ms later rather than done inside this
        // click.
        new Handler(dialog.getContext().getMainLooper()).postDelayed(new DismissRunnable(this), 100L);
    }
}
