/*
 * Takes the result of loading the picture code for the owning request callback. Any loading dialog
 * is closed first. On code "0", a PayPicVcodeDialog is built for the current charge point and sms
 * phone, given the dialog's pay-state callback and shown. Both outcomes restore the sms get-code
 * button to enabled and focused with a bump animation; other codes also show the picture-code
 * failure text.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.anim.ViewScaleAnimator;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.OnImageLoadListener;

/**
 * 获取图片验证码图片回调。
 */
final class PicVcodeResultCallback3 implements OnImageLoadListener {

    /**
     * The dialog is reached through owner.dialog; this class holds no other reference to it.
     */
    final PicVcodeRequestCallback owner;

    PicVcodeResultCallback3(PicVcodeRequestCallback picVcodeRequestCallback) {
        this.owner = picVcodeRequestCallback;
    }

    @Override
    public final void onImageLoaded(String code) {
        // Dismissed only when it exists and is showing, so both outcomes go on with it closed.
        if (owner.dialog.loadingDialog != null && owner.dialog.loadingDialog.isShowing())
            owner.dialog.loadingDialog.dismiss();
        // "0" is the only success code; any other string, including null, takes the failure
        // branch.
        if ("0".equals(code)) {
            // The two constructions differ only in their last argument, which matches ready: false
            // when ready is false, true otherwise.
            if (!owner.dialog.ready) {
                owner.dialog.picVcodeDialog = new PayPicVcodeDialog(owner.dialog.appContext,
                        owner.dialog.chargePointId, owner.dialog.smsPhone, false);
                // picVcodeDialog is replaced on each success, and the pay-state callback is
                // attached before show is called.
                owner.dialog.picVcodeDialog.setPayStateCallback(owner.dialog.payStateCallback);
                owner.dialog.picVcodeDialog.show();
            } else {
                owner.dialog.picVcodeDialog = new PayPicVcodeDialog(owner.dialog.appContext,
                        owner.dialog.chargePointId, owner.dialog.smsPhone, true);
                owner.dialog.picVcodeDialog.setPayStateCallback(owner.dialog.payStateCallback);
                owner.dialog.picVcodeDialog.show();
            }
            owner.dialog.smsGetCodeButton.setEnabled(true);
            owner.dialog.smsGetCodeButton.setFocusable(true);
            owner.dialog.smsGetCodeButton.setFocusableInTouchMode(true);
            owner.dialog.smsGetCodeButton.requestFocus();
            ViewScaleAnimator.bump(owner.dialog.smsGetCodeButton);
        } else {
            owner.dialog.smsGetCodeButton.setEnabled(true);
            owner.dialog.smsGetCodeButton.setFocusable(true);
            owner.dialog.smsGetCodeButton.setFocusableInTouchMode(true);
            owner.dialog.smsGetCodeButton.requestFocus();
            ViewScaleAnimator.bump(owner.dialog.smsGetCodeButton);
            // For any code other than "0", the failure text is set and shown inside the
            // hookContext/restoreContext pair.
            PluginResourceHelper.hookContext(owner.dialog.appContext);
            owner.dialog.phoneErrorText.setText(owner.dialog.appContext.getResources()
                    .getString(R.string.p8_get_picVcode_failed));
            owner.dialog.phoneErrorText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(owner.dialog.appContext);
        }
    }
}
