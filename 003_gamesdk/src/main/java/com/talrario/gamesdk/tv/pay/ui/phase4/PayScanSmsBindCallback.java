/*
 * Handles the result of the bind request for PayScanSmsDialog. onMessage is the success path and
 * onStatus is the failure path, and each first dismisses the loading dialog if it is showing. On
 * success, the dialog's bound number is written to storage before the success dialog appears. Both
 * paths place their resource-driven UI calls between PluginResourceHelper.hookContext and
 * restoreContext on the dialog's context, so those calls must stay inside that pair.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

final class PayScanSmsBindCallback implements StatusCallback {
    final PayScanSmsDialog dialog;

    PayScanSmsBindCallback(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void onMessage(String s) {
        Context context = dialog.context;
        // The number is stored before any of the UI updates below run.
        UserDataStore.saveBindNumberToSdcard(dialog.bindPhoneNumber);
        if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
            dialog.loadDialog.dismiss();
        GameLog.log(dialog, "do bind success", BillingSDK.DEBUG, 2);
        PluginResourceHelper.hookContext(dialog.context);
        dialog.showSuccessDialog();
        PluginResourceHelper.restoreContext(dialog.context);
    }

    @Override
    public final void onStatus(int status) {
        if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
            dialog.loadDialog.dismiss();
        dialog.logDebug((new StringBuilder("PayScanSmsDialog=====BindNum Failed: ")).append(status).append("=====").toString(), true);
        // The bind-stage code input is cleared for every failure status, so the user retypes the
        // code whatever went wrong.
        dialog.clearSmsInput("bind");
        PluginResourceHelper.hookContext(dialog.context);
        // Status 601007 gets the SIM error view. Every other status returns focus to the code
        // field and shows the generic verify error under it, hiding the phone-number error so only
        // one message is visible.
        if(status == 601007) {
            dialog.showSimError("bind");
        } else {
            dialog.bindSmsLayout.setFocusable(true);
            dialog.bindSmsLayout.setFocusableInTouchMode(true);
            dialog.bindSmsLayout.requestFocus();
            dialog.showSecondTip("bind");
            dialog.bindSmsErrorView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_other_error));
            dialog.bindSmsErrorView.setVisibility(View.VISIBLE);
            dialog.bindPhoneErrorView.setVisibility(View.INVISIBLE);
        }
        PluginResourceHelper.restoreContext(dialog.context);
    }
}
