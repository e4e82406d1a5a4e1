/*
 * Reacts to the outcome of a picture-code phone payment. Success records result 0, closes the
 * loading and picture dialogs, and reports E0002_4 unless a verify is pending. It then saves phone
 * as the last pay type along with the pay code, and runs PaySuccessRunnable one second later.
 * Failure code 600069 keeps the dialog open with a wrong-code message and a cleared selection. Any
 * other failure shows the failed dialog and closes. A retry only re-enables confirm.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Pay result listener for the picture verification code dialog.
 */
final class PayPicVcodeResultListener implements PayResultCallback {
    final PayPicVcodeDialog owner;

    PayPicVcodeResultListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onPaySuccess() {
        owner.logDebug("=====pay successful !!!!!=======", true);
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        LoadingDialogManager.getInstance().dismiss();
        owner.dismiss();
        // payCallback is optional. On success its onCancel closes the dialog that opened this one;
        // with no callback set, the caller gets no success notice.
        if (owner.payCallback != null) {
            owner.payCallback.onCancel();
        }
        if (!owner.verifyPending) {
            PayPicVcodeDialog.reportEvent(owner, "E0002_4");
        }
        UserDataStore.saveLastPayTypeToSdcard("phone");
        UserDataStore.saveOtherPhoneNumber(owner.context, owner.payCode);
        // The delayed runnable is posted on the dialog's handler after the dialog is already
        // dismissed; it reads orderId and payCode back through this listener.
        owner.handler.postDelayed(new PaySuccessRunnable(this), 1000L);
    }

    @Override
    public final void onPayFailed(int stateCode) {
        owner.logDebug("=====pay failed !!!!=======: result=1 ,stateCode=" + stateCode, true);
        LoadingDialogManager.getInstance().dismiss();
        // Confirm is disabled on both failure paths; within this listener only onRetryPay turns it
        // back on.
        owner.confirmButton.setEnabled(false);
        if (600069 == stateCode) {
            PayPicVcodeDialog.reportEvent(owner, "E0002_5");
            PluginResourceHelper.hookContext(owner.context);
            owner.errorText.setText(owner.context.getResources().getString(R.string.p8_picVcode_wrong));
            owner.errorText.setVisibility(View.VISIBLE);
            owner.gridAdapter.clearSelection();
            // Focus moves to the change-photo button so the user can load a fresh picture after
            // the wrong-code message.
            owner.changePhotoButton.requestFocus();
            PluginResourceHelper.restoreContext(owner.context);
        } else {
            PayPicVcodeDialog.showPayFailedDialog(owner, stateCode);
            owner.dismiss();
        }
    }

    @Override
    public final void onRetryPay() {
        owner.logDebug("=====pay no result !!!!=======", BillingSDK.DEBUG);
        LoadingDialogManager.getInstance().dismiss();
        owner.confirmButton.setEnabled(true);
    }
}
