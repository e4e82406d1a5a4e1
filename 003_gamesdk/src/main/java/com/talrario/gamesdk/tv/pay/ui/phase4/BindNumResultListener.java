/*
 * Handles the result of a phone-number binding request made from a PayBindNumDialog, and updates
 * that dialog's views through its package-private fields. Both callbacks dismiss the shared
 * loading dialog first. onCodeResult handles failure: it clears the typed code, then passes code
 * 601007 to showVerifyError or shows a generic message under the code input. onTextResult handles
 * success: it refreshes campaigns, reports an event, saves the session's user info, and moves to
 * scan-pay only if that save succeeded.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 三方绑定手机号的返回结果.
 */
final class BindNumResultListener implements CodeResultCallback {
    /**
     * The dialog that both callbacks read from and write to; it is fixed at construction.
     */
    final PayBindNumDialog dialog;

    BindNumResultListener(PayBindNumDialog payBindNumDialog) {
        dialog = payBindNumDialog;
    }

    @Override
    public final void onCodeResult(int resultCode) {
        // Both callbacks end the loading state first, whichever way the request went.
        LoadingDialogManager.getInstance().dismiss();

        // 绑定失败
        dialog.logDebug("PayThirdPartyBindDialog=====BindNum Failed: "
                        + resultCode + "=====",
                true);

        // The rejected code is cleared so the user types a new one from empty.
        dialog.clearCodeInput();

        // String lookups between here and restoreContext use the hooked context. Restore sits
        // after the if/else so it runs on both branches.
        PluginResourceHelper.hookContext(dialog.context);
        // Only 601007 goes to showVerifyError; every other failure code takes the generic branch
        // below.
        if (resultCode == 601007) {
            PayBindNumDialog.showVerifyError(dialog);
        } else {
            // The layout is made focusable before requestFocus, because Android ignores
            // requestFocus on a view that is not focusable.
            dialog.codeInputLayout.setFocusable(true);
            dialog.codeInputLayout.setFocusableInTouchMode(true);
            dialog.codeInputLayout.requestFocus();
            dialog.showCodeKeyboard();
            dialog.smsCodeErrorView
                    .setText(dialog.context.getResources().getString(
                            R.string.p7_dialog_verify_other_error));
            dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
            // Only the code error line shows. INVISIBLE hides the number error but keeps its space
            // in the layout.
            dialog.numberErrorView.setVisibility(View.INVISIBLE);

        }
        PluginResourceHelper.restoreContext(dialog.context);
    }

    @Override
    public final void onTextResult(String resultData) {
        // Campaign data is refreshed with the session's user id and the phone number now bound to
        // it.
        CampaignManager.getInstance().refresh(dialog.context, UserSession.getInstance().getUserId(),
                UserSession.getInstance().getPhoneNumber());

        PayBindNumDialog.reportEventLog(dialog, "E0009_0");

        // 绑定成功
        LoadingDialogManager.getInstance().dismiss();
        Context context = dialog.context;

        // If the save fails, the dialog stays on this screen with the loading dialog gone and no
        // message shown.
        boolean saved = UserDataStore.saveUserInfoToSdcard(UserSession.getInstance()
                .getUserInfo());
        if (saved) {
            PayBindNumDialog.switchToScanPay(dialog);
        }

        // Logged whether or not the save and switch happened.
        GameLog.logDebug(dialog, "do bind success", BillingSDK.DEBUG);
    }
}
