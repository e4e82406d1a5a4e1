/*
 * Reacts to the request for a bind verification code in PayScanSmsPicDialog. onStart runs on
 * success: it dismisses the loading dialog, marks the code as sent, starts the timer, focuses the
 * code container and shows the bind popup. onStop runs on failure: it makes the get-code button
 * focused and scaled up, and shows the get-code error text, read between hookContext and
 * restoreContext on appContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class PayScanSmsPicBindVerifyCallback implements StartStopCallback {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicBindVerifyCallback(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onStart() {
        if(picDialog.loadingDialog != null && picDialog.loadingDialog.isShowing())
            picDialog.loadingDialog.dismiss();
        picDialog.onBindCodeSent();
        picDialog.startTimer();
        picDialog.bindCodeContainer.setFocusable(true);
        picDialog.bindCodeContainer.setFocusableInTouchMode(true);
        picDialog.bindCodeContainer.requestFocus();
        picDialog.showBindPopup();
        GameLog.log(picDialog, "get bind verify number success", true, 2);
    }

    @Override
    public final void onStop() {
        GameLog.log(picDialog, "get bind verify number failed", true, 2);
        if(picDialog.loadingDialog != null && picDialog.loadingDialog.isShowing())
            picDialog.loadingDialog.dismiss();
        // Confirm is disabled and get-code enabled, so the only next step is asking for a fresh
        // code.
        picDialog.bindConfirmButton.setEnabled(false);
        picDialog.bindGetCodeButton.setEnabled(true);
        // The button is made focusable in touch mode too, so the requestFocus below also takes
        // effect when the device is in touch mode.
        picDialog.bindGetCodeButton.setFocusable(true);
        picDialog.bindGetCodeButton.setFocusableInTouchMode(true);
        picDialog.bindGetCodeButton.requestFocus();
        ViewScaleAnimator.bump(picDialog.bindGetCodeButton);
        PluginResourceHelper.hookContext(picDialog.appContext);
        picDialog.smsCodeErrorText.setVisibility(View.VISIBLE);
        picDialog.smsCodeErrorText.setText(picDialog.appContext.getResources().getString(R.string.tv_get_error_code));
        PluginResourceHelper.restoreContext(picDialog.appContext);
    }
}
