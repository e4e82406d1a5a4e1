/*
 * Submits the password reset. Both the SMS code and the new password must be non-empty; otherwise
 * an error text is shown and nothing is sent. With both present, a loading dialog is shown, the
 * saved password and remember flag are cleared, and requestReset is called.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResetPwdConfirmClickListener implements View.OnClickListener {

    final PayResetPwdDialog dialog;
    
    PayResetPwdConfirmClickListener(final PayResetPwdDialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        if (dialog.smsCode.equals("") || dialog.confirmPwd.equals("")) {
            PluginResourceHelper.hookContext(dialog.context2);
            dialog.errorText.setText(dialog.context2.getResources().getString(R.string.tv_input_error_code));
            dialog.errorText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(dialog.context2);
            GameLog.log(this,"======smscod or pwd is null==========", true, Log.DEBUG);
        } else {
            // Created on first use and reused afterwards.
            if (dialog.loadingDialog == null) {
                {
                    dialog.loadingDialog = new PayLoadDialog(dialog.context2);
                }
            }
            dialog.loadingDialog.show();
            // The stored credentials are cleared before the request is sent, whatever its outcome.
            UserDataStore.saveRememberPwdFlag(
                    dialog.context2, false);
            UserDataStore.savePwd(dialog.context2, null);
            GameLog.log(this,"PayLoadDialogShowgetResetPwdResult", true, Log.VERBOSE);
            PayResetPwdDialog.requestReset(dialog, dialog.smsCode, dialog.confirmPwd);
        }
    }
}
