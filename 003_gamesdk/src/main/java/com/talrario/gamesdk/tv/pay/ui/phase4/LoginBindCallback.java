/*
 * Handles the result of binding a number from the login dialog. A text result reports event
 * E0009_0, closes the loading dialog and finishes the login once the session's user info is
 * stored. A numeric result closes the loading dialog, logs the code, clears the typed code and
 * shows an error on the dialog. Both paths act only on the PayLoginDialog passed in.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LoginBindCallback implements CodeResultCallback {
    final PayLoginDialog dialog;

    LoginBindCallback(PayLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTextResult(String token) {
        PayLoginDialog.reportEventLog(this.dialog, "E0009_0");
        LoadingDialogManager.getInstance().dismiss();
        // onLoginSuccess runs only when saving the user info to the sdcard succeeds. The debug log is
        // written either way.
        if (UserDataStore.saveUserInfoToSdcard(UserSession.getInstance().getUserInfo())) {
            GameLog.logError(this.dialog, UserSession.getInstance().getPhoneNumber(), true);
            PayLoginDialog.onLoginSuccess(this.dialog);
        }
        GameLog.logDebug(this.dialog, "do bind success", BillingSDK.DEBUG);
    }

    @Override
    public final void onCodeResult(int resultCode) {
        LoadingDialogManager.getInstance().dismiss();
        this.dialog.logDebug("PayDialogLogin=====BindNum Failed: " + resultCode + "=====", true);
        this.dialog.clearCode();
        // The string lookup in the else branch runs between hookContext and restoreContext on
        // dialog.context, and restoreContext runs after both branches.
        PluginResourceHelper.hookContext(this.dialog.context);
        // Code 601007 gets its own error view. Any other code reopens the code popup on
        // layoutVerify with the generic verify error and hides the number error.
        if (resultCode == 601007) {
            PayLoginDialog.showVerifyError(this.dialog);
        } else {
            this.dialog.layoutVerify.setFocusable(true);
            this.dialog.layoutVerify.setFocusableInTouchMode(true);
            this.dialog.layoutVerify.requestFocus();
            this.dialog.showCodePopup();
            this.dialog.codeErrorText.setText(this.dialog.context.getResources().getString(R.string.p7_dialog_verify_other_error));
            this.dialog.codeErrorText.setVisibility(View.VISIBLE);
            this.dialog.numberErrorText.setVisibility(View.INVISIBLE);
        }
        PluginResourceHelper.restoreContext(this.dialog.context);
    }
}
