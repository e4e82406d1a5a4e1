/*
 * Handles the result of the bind request for PayScanSmsPicDialog: onStatus is the failure path and
 * onMessage the success path. Both first dismiss loadingDialog when it is showing. On success,
 * picDialog.bindPhone is stored through UserDataStore before the success dialog is shown. On both
 * paths, resource lookups and dialogs sit between PluginResourceHelper.hookContext and
 * restoreContext on appContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

final class PayScanSmsPicBindCallback implements StatusCallback {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicBindCallback(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onStatus(int status) {
        if(picDialog.loadingDialog != null && picDialog.loadingDialog.isShowing())
            picDialog.loadingDialog.dismiss();
        picDialog.logDebug((new StringBuilder("PayVCodeDialog=====BindNum Failed: ")).append(status).append("=====").toString(), true);
        // The code input is cleared for every failure status, before the branch below runs.
        picDialog.clearCodeInput();
        PluginResourceHelper.hookContext(picDialog.appContext);
        // Status 601007 opens the error dialog. Any other status refocuses the bind code
        // container, shows the bind popup and puts the generic verify error under the code, hiding
        // the number error.
        if(status == 601007) {
            picDialog.showErrorDialog();
        } else {
            picDialog.bindCodeContainer.setFocusable(true);
            picDialog.bindCodeContainer.setFocusableInTouchMode(true);
            picDialog.bindCodeContainer.requestFocus();
            picDialog.showBindPopup();
            picDialog.smsCodeErrorText.setText(picDialog.appContext.getResources().getString(R.string.p7_dialog_verify_other_error));
            picDialog.smsCodeErrorText.setVisibility(View.VISIBLE);
            picDialog.bindNumberErrorText.setVisibility(View.INVISIBLE);
        }
        PluginResourceHelper.restoreContext(picDialog.appContext);
    }

    @Override
    public final void onMessage(String s) {
        Context context = picDialog.appContext;
        // Stored before the loading dialog is dismissed and the success dialog is shown.
        UserDataStore.saveBindNumberToSdcard(picDialog.bindPhone);
        if(picDialog.loadingDialog != null && picDialog.loadingDialog.isShowing())
            picDialog.loadingDialog.dismiss();
        GameLog.log(picDialog, "do bind success", true, 2);
        PluginResourceHelper.hookContext(picDialog.appContext);
        picDialog.showSuccessDialog();
        PluginResourceHelper.restoreContext(picDialog.appContext);
    }
}
