/*
 * Hides the digit cursor and deselects the bind digits of PayScanSmsPicDialog, then requests bind
 * verification only if confirmEnabled, bindPhoneLengthOk and bindPhoneValid all hold. Before
 * calling bindVerify, it disables confirm and shows the loading dialog, which is created once.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayScanSmsPicResetClickListener implements android.view.View.OnClickListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicResetClickListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClick(View v) {
        picDialog.hideDigitCursor();
        picDialog.removeZeroIfNeeded(0);
        picDialog.selectDigit(false, "bind");
        if(picDialog.confirmEnabled && picDialog.bindPhoneLengthOk && picDialog.bindPhoneValid) {
            picDialog.bindConfirmButton.setEnabled(false);
            if(picDialog.loadingDialog == null)
                picDialog.loadingDialog = new PayLoadDialog(picDialog.appContext);
            picDialog.loadingDialog.show();
            picDialog.bindVerify();
        }
    }
}
