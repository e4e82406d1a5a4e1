/*
 * Handles the end of the verification-code image download started by PayScanSmsPicVcodeCallback. A
 * result of "0" opens a PayPicVcodeDialog for the entered SMS number, saves that number and starts
 * the get-code countdown; any other result re-enables the get-code button and shows the
 * fetch-failed error. Both paths close the loading dialog first and finish by handing focus back
 * to the get-code button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.OnImageLoadListener;

/**
 * Callback triggered when the verification-code image download completes.
 * On success (code "0") shows the {@link PayPicVcodeDialog}; otherwise shows
 * an error message.
 */
final class PayScanSmsPicVcodeResultCallback implements OnImageLoadListener {

    final PayScanSmsPicVcodeCallback parent;

    PayScanSmsPicVcodeResultCallback(PayScanSmsPicVcodeCallback callback) {
        parent = callback;
    }

    @Override
    public final void onImageLoaded(String result) {
        LoadingDialogManager.getInstance().dismiss();

        // Only the exact string "0" counts as success; null or any other value takes the error
        // path.
        if ("0".equals(result)) {
            // Show picture verification code dialog
            if (!parent.dialog.ready) {
                // The two branches differ only in the last constructor flag: false here, and true
                // when ready has been set by message 2487.
                parent.dialog.picVcodeDialog =
                        new PayPicVcodeDialog(parent.dialog.context, parent.dialog.payId,
                                parent.dialog.smsNumber, false);
                parent.dialog.picVcodeDialog.setPayCallback(parent.dialog.payListener);
                parent.dialog.picVcodeDialog.show();
            } else {
                parent.dialog.picVcodeDialog =
                        new PayPicVcodeDialog(parent.dialog.context, parent.dialog.payId,
                                parent.dialog.smsNumber, true);
                parent.dialog.picVcodeDialog.setPayCallback(parent.dialog.payListener);
                parent.dialog.picVcodeDialog.show();
            }
            // Save the entered number
            Context ctx = parent.dialog.context;
            // The number is stored before the countdown starts; startCountdown begins from
            // smsCountdown, which the 2488 handler resets to 60 when a countdown ends.
            UserDataStore.saveVerifyCodeNumberToSdcard(parent.dialog.smsNumber);

            // Start the countdown
            PayScanSmsPicDialog.startCountdown(parent.dialog, parent.dialog.smsCountdown, 1);
        } else {
            // Failed to fetch the verification code
            parent.dialog.smsGetCodeButton.setEnabled(true);
            PluginResourceHelper.hookContext(parent.dialog.context);
            parent.dialog.numberErrorView.setText(
                    parent.dialog.context.getResources().getString(R.string.p8_get_picVcode_failed));
            parent.dialog.numberErrorView.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(parent.dialog.context);
        }
        // Runs on both paths, so focus returns to the get-code button after every download result.
        parent.dialog.smsGetCodeButton.setFocusable(true);
        parent.dialog.smsGetCodeButton.setFocusableInTouchMode(true);
        parent.dialog.smsGetCodeButton.requestFocus();
        ViewAnimations.scaleUp(parent.dialog.smsGetCodeButton);
    }
}
