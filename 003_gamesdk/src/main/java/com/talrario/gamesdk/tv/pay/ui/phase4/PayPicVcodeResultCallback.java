/*
 * Receives the outcome of a payment confirmed with the picture code in PayPicVcodeDialog, and each
 * path first dismisses the loading dialog if it is showing. Success records result 0, closes the
 * dialog, notifies the listener, shows PaySuccessDialog and schedules ImplicitLoginRunnable on
 * uiHandler. Failure either resets the code entry for state 600069 or reports the error and
 * closes. onRetryPay only re-enables confirm.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayPicVcodeResultCallback implements PayResultCallback{
    final PayPicVcodeDialog dialog;

    PayPicVcodeResultCallback(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void onPaySuccess() {
        dialog.logDebug("=====pay successful !!!!!=======", Boolean.valueOf(true));
        // Result 0 is stored on the shared PayBillingManager result info before the dialog closes
        // and listeners run.
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        if (dialog.loadingDialog != null
            && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.dismiss();
        if (dialog.payListener != null) {
            dialog.payListener.onPaySuccess();
        }
        PluginResourceHelper.hookContext(dialog.context);
        // notifyPaySuccess is called only while needFreshCode is false.
        if (!dialog.needFreshCode) {
            dialog.notifyPaySuccess();
        }
        UserDataStore.saveLastPayTypeToSdcard("phone");
        // The success dialog is created and shown while the context is still hooked, and
        // restoreContext follows it.
        PaySuccessDialog successDialog = new PaySuccessDialog(
            dialog.context, dialog.payCode,
            dialog.mobileNumber);
        successDialog.show();
        PluginResourceHelper.restoreContext(dialog.context);
        // ImplicitLoginRunnable runs 1000 ms later on the dialog's uiHandler, after this dialog
        // has already been dismissed.
        dialog.uiHandler.postDelayed(new ImplicitLoginRunnable(this), 1000L);
    }

    @Override
    public final void onPayFailed(int stateCode) {
        dialog.logDebug("=====pay failed !!!!=======: result=1 ,stateCode="
            + stateCode, Boolean.valueOf(true));
        if (dialog.loadingDialog != null
            && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        // Confirm is disabled on both failure branches. For 600069, clearSelection keeps it
        // disabled until a new pick re-enables it through refreshConfirmButton.
        dialog.confirmButton.setEnabled(false);
        // State code 600069 keeps the dialog open. It sends billing code E0002_5, shows
        // p8_picVcode_wrong, clears the picks and moves focus to the change-photo button.
        if (600069 == stateCode) {
            dialog.sendBillingCode("E0002_5");
            PluginResourceHelper.hookContext(dialog.context);
            dialog.errorText.setText(dialog.context.getResources()
                    .getString(com.talrario.gamesdk.R.string.p8_picVcode_wrong));
            dialog.errorText.setVisibility(View.VISIBLE);
            dialog.vcodeAdapter.clearSelection();
            dialog.changePhotoButton.requestFocus();
            PluginResourceHelper.restoreContext(dialog.context);
        } else {
            // Any other state code goes to sendErrorDialog, and the dialog closes.
            dialog.sendErrorDialog(stateCode);
            dialog.dismiss();
        }
    }

    @Override
    public final void onRetryPay() {
        dialog.logDebug("=====pay no result !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        if (dialog.loadingDialog != null
            && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        // On retry the dialog stays open with confirm enabled, so the user can submit again.
        dialog.confirmButton.setEnabled(true);
    }
}
