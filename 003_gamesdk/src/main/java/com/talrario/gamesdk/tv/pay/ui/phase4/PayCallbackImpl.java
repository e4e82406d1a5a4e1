/*
 * Reacts to the outcome of a charge for PayPhoneDialogP4. Success stores the remember-password
 * choice, closes the keypad and loading dialogs, opens PaySuccessDialog and dismisses the payment
 * dialog. Failure closes the same helpers, opens PayFailedDialog, unchecks the remember box,
 * stores the remember flag as false and only hides the payment dialog. Reset just drops the
 * loading dialog and the remember flag.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ChargeCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayCallbackImpl implements ChargeCallback
{
    final PayPhoneDialogP4 owner;

    PayCallbackImpl(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onSuccess()
    {
        owner.logDebug("=====pay successful !!!!!=======", Boolean.valueOf(BillingSDK.DEBUG));

        // The flag is stored on every success; the password is saved only when rememberPwd is set.
        UserDataStore.saveRememberPwdFlag(owner.context, owner.rememberPwd);

        if (owner.rememberPwd)
            UserDataStore.savePwd(owner.context, owner.password);

        PluginResourceHelper.hookContext(owner.context);

        if (owner.ninePad != null)
        {
            owner.ninePad.hide();
        }

        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
        {
            owner.loadDialog.dismiss();
        }

        PaySuccessDialog localPaySuccessDialog = new PaySuccessDialog(owner.context, owner.payInfo);

        localPaySuccessDialog.show();

        // The success dialog is already showing when the payment dialog is dismissed.
        owner.dismiss();
        PluginResourceHelper.restoreContext(owner.context);
    }

    public final void onFailure(int paramInt)
    {
        owner.logDebug("=====pay failed !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        PluginResourceHelper.hookContext(owner.context);

        if (owner.ninePad != null)
            owner.ninePad.hide();

        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
            owner.loadDialog.dismiss();

        PayFailedDialog localPayFailedDialog = new PayFailedDialog(owner.context, owner.payInfo, new PayFailedCallback(this));

        localPayFailedDialog.show();
        owner.rememberCheckBox.setChecked(false);

        UserDataStore.saveRememberPwdFlag(owner.context, false);

        // The payment dialog is hidden here, not dismissed as it is on success.
        owner.hide();
        PluginResourceHelper.restoreContext(owner.context);
    }

    public final void onReset()
    {
        // Unlike onFailure, reset leaves the keypad and the payment dialog as they are and opens
        // no dialog.
        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
            owner.loadDialog.dismiss();

        owner.rememberCheckBox.setChecked(false);

        UserDataStore.saveRememberPwdFlag(owner.context, false);
    }
}
