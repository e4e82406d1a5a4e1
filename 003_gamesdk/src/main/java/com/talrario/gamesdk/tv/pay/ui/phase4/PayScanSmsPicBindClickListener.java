/*
 * Handles clicks on the bind confirm action of PayScanSmsPicDialog. When the bind number passes
 * both checks, it disables the button, shows the loading dialog and starts implicit authentication
 * through PayAccountManager; PayScanSmsPicImplicitLoginCallback then stores the token and posts
 * the bind. Otherwise it sends focus back to the number field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayAccountManager;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayScanSmsPicBindClickListener implements android.view.View.OnClickListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicBindClickListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClick(View v) {
        // Called before the bindPhoneLengthOk and bindPhoneValid flags are read below.
        picDialog.removeZeroIfNeeded(3);
        if(picDialog.bindPhoneLengthOk && picDialog.bindPhoneValid) {
            picDialog.runInBackground("E0002_1");
            picDialog.selectDigit(false, "bind");
            picDialog.bindConfirmButton.setEnabled(false);
            picDialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
            picDialog.bindNumberErrorText.setVisibility(View.INVISIBLE);
            // The loading dialog is created lazily on first use and reused on later clicks.
            if(picDialog.loadingDialog == null)
                picDialog.loadingDialog = new PayLoadDialog(picDialog.appContext);
            picDialog.loadingDialog.show();
            PayAccountManager.getInstance().implicitAuth(picDialog.bindPhone, new PayScanSmsPicImplicitLoginCallback(this));
        } else {
            if(picDialog.loadingDialog != null && picDialog.loadingDialog.isShowing())
                picDialog.loadingDialog.dismiss();
            // Focusing and clicking the number container reopens number entry instead of sending
            // anything.
            picDialog.bindNumberContainer.requestFocus();
            picDialog.bindNumberContainer.performClick();
        }
    }
}
