/*
 * Handles the outcome of a charge started from a PayPhoneDialogP4. On success it closes the
 * loading dialog, stores the entered number, shows a success dialog and dismisses the owner. On
 * failure it shows a failure dialog for the error code and only hides the owner. Dialog work in
 * both paths runs between hookContext and restoreContext on the owner's context.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ChargeCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultCallback implements ChargeCallback {

    /**
     * Dialog whose context, fields and lifecycle each callback reads and changes.
     */
    final PayPhoneDialogP4 owner;

    PayResultCallback(PayPhoneDialogP4 ref) {
        owner = ref;
    }

    @Override
    public final void onPaySuccess() {
        owner.logDebug("=====pay successful !!!!!=======", BillingSDK.DEBUG);
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) { // pay succeeded, must end loading dialog
            owner.loadingDialog.dismiss();
        }
        PluginResourceHelper.hookContext(owner.context);
        // Only the success path saves the entered number.
        UserDataStore.saveOtherPhoneNumber(owner.context, owner.payNumber);
        PaySuccessDialog successDg = new PaySuccessDialog(owner.context, owner.chargePointId);
        successDg.show();
        owner.dismiss();
        PluginResourceHelper.restoreContext(owner.context);
    }

    @Override
    public final void onPayFailed(int errCode) {
        owner.logDebug("=====pay failed !!!!=======", BillingSDK.DEBUG);
        PluginResourceHelper.hookContext(owner.context);
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        PayFailedDialog failDg = new PayFailedDialog(owner.context, owner.chargePointId,
                                                      new PayConfirmListener(this, errCode));
        failDg.showWithErrorCode(errCode);
        // The owner is hidden, not dismissed as on success, while the failure dialog's listener
        // keeps this callback and the error code.
        owner.hide();
        PluginResourceHelper.restoreContext(owner.context);
    }

    @Override
    public final void onPayCancel() {
        // no impl, empty stub
    }
}
