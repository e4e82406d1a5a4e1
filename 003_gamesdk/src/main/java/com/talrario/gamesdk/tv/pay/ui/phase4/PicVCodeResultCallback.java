/*
 * Receives the downloaded picture code image for the ChoicePicVCodeDialog, reached through the
 * owning PicVCodeCallback. It closes the loading dialog and then either opens a PayPicVcodeDialog
 * or shows an error. In both cases it gives focus back to the SMS button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.OnImageLoadListener;

/**
 * Callback for the result of getting a picture verification code.
 */
final class PicVCodeResultCallback implements OnImageLoadListener {
    final PicVCodeCallback owner;

    PicVCodeResultCallback(PicVCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(String filePath) {
        LoadingDialogManager.getInstance().dismiss();
        // Only "0" counts as success here; any other path, including null, takes the error branch.
        if ("0".equals(filePath)) {
            PayPicVcodeDialog mPicVcodeDialog = new PayPicVcodeDialog(owner.dialog.context, owner.dialog.propsCode,
                    owner.dialog.phoneNumber, true);
            // The new dialog gets this dialog's pay result callback, so its payment outcomes reach
            // the same callback.
            mPicVcodeDialog.setPayCallback(owner.dialog.payResultCallback);
            mPicVcodeDialog.show();

            Context context = owner.dialog.context;
            // After the new dialog is shown, the phone number is saved and this dialog's countdown
            // starts.
            UserDataStore.saveVerifyCodeNumberToSdcard(owner.dialog.phoneNumber);
            ChoicePicVCodeDialog.startCountdown(owner.dialog);
        } else {
            owner.dialog.smsButton.setEnabled(true);
            PluginResourceHelper.hookContext(owner.dialog.context);
            owner.dialog.errorView.setText(owner.dialog.context.getResources().getString(
                    R.string.p8_get_picVcode_failed));
            owner.dialog.errorView.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(owner.dialog.context);
        }
        owner.dialog.smsButton.setFocusable(true);
        owner.dialog.smsButton.setFocusableInTouchMode(true);
        owner.dialog.smsButton.requestFocus();
    }
}
