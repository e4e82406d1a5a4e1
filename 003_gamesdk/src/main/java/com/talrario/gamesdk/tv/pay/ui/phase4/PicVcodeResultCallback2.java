/*
 * Image-load listener for the picture verification code request. It closes scanQrImage if it is
 * showing and, in both branches, makes the tab host focusable again. On result "0" it opens a
 * PayPicVcodeDialog; otherwise it shows a load-failed message in the phone cursor view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.utils.OnImageLoadListener;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PicVcodeResultCallback2
implements OnImageLoadListener {
    final ChoicePicVcodeRequestCallback outer;

    PicVcodeResultCallback2(ChoicePicVcodeRequestCallback choicePicVcodeRequestCallback) {
        this.outer = choicePicVcodeRequestCallback;
    }

    @Override
    public final void onImageLoaded(String string2) {
        if (this.outer.dialog.scanQrImage != null && this.outer.dialog.scanQrImage.isShowing()) {
            this.outer.dialog.scanQrImage.dismiss();
        }
        // "0" is the only success case; any other string, including null, takes the failure
        // branch.
        if ("0".equals(string2)) {
            PayPicVcodeDialog payPicVcodeDialog = new PayPicVcodeDialog(this.outer.dialog.billingToken, this.outer.dialog.context, this.outer.dialog.tabTitles, true);
            payPicVcodeDialog.setPayListener(this.outer.dialog.infoViews);
            payPicVcodeDialog.show();
            // Focus returns to the tab host after the new dialog is shown.
            this.outer.dialog.tabHost.setEnabled(true);
            this.outer.dialog.tabHost.setFocusable(true);
            this.outer.dialog.tabHost.setFocusableInTouchMode(true);
            this.outer.dialog.tabHost.requestFocus();
        } else {
            this.outer.dialog.tabHost.setEnabled(true);
            this.outer.dialog.tabHost.setFocusable(true);
            this.outer.dialog.tabHost.setFocusableInTouchMode(true);
            this.outer.dialog.tabHost.requestFocus();
            // The failure message is read from the billing token's resources between hookContext
            // and restoreContext.
            PluginResourceHelper.hookContext(this.outer.dialog.billingToken);
            this.outer.dialog.phoneCursorAnim.setText(this.outer.dialog.billingToken.getResources().getString(com.talrario.gamesdk.R.string.p8_get_picVcode_failed));
            this.outer.dialog.phoneCursorAnim.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(this.outer.dialog.billingToken);
        }
    }
}
