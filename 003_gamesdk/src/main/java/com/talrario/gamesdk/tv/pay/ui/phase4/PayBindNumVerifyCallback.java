/*
 * Handles the outcome of a bind-number SMS code request. onStart, logged as success, closes the
 * loading dialog, resets code entry, starts an implicit login with the phone number whose session
 * id PayBindNumLoginCallback stores, starts the countdown and moves focus and the keyboard to the
 * code input. onStop, logged as failure, closes the loading dialog, keeps confirm disabled,
 * re-enables getSmsCodeBtn and shows an error message.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayBindNumVerifyCallback implements StartStopCallback {

    final PayBindNumDialog dialog;
    
    PayBindNumVerifyCallback(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.talrario.gamesdk.tv.pay.callback.StartStopCallback
    public final void onStart() {
        LoadingDialogManager.getInstance().dismiss();
        dialog.clearCodeInput();
        PayBindNumDialog.markSmsCodeRequested(dialog);
        PayController.getInstance().implicitAuth(dialog.phoneNumber, new PayBindNumLoginCallback(this));
        PayBindNumDialog.startCountdown(dialog);
        // codeInputLayout is made focusable, also in touch mode, before requestFocus, since a view
        // that is not focusable cannot take focus.
        dialog.codeInputLayout.setFocusable(true);
        dialog.codeInputLayout.setFocusableInTouchMode(true);
        dialog.codeInputLayout.requestFocus();
        dialog.showCodeKeyboard();
        GameLog.logDebug(dialog, "get bind verify number success", BillingSDK.DEBUG);
    }

    @Override // com.talrario.gamesdk.tv.pay.callback.StartStopCallback
    public final void onStop() {
        GameLog.logDebug(dialog, "get bind verify number failed", BillingSDK.DEBUG);
        LoadingDialogManager.getInstance().dismiss();
        dialog.confirmButton.setEnabled(false);
        dialog.getSmsCodeBtn.setEnabled(true);
        // The error string is read between hookContext and restoreContext, so the two calls must
        // stay paired around the resource lookup.
        PluginResourceHelper.hookContext(dialog.context);
        dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
        dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
        PluginResourceHelper.restoreContext(dialog.context);
    }
}
