/*
 * Acts on click only when LoginStore.cleanBindNumberFromSdcard returns true. It then refreshes the
 * operator and login status. In scan mode it opens the bind tab with number entry focused and
 * confirm disabled. Otherwise it focuses get-code when the SMS number has 11 characters, or number
 * entry when it does not.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.LoginStore;

final class PayScanSmsPicSubmitClickListener implements android.view.View.OnClickListener {
final PayScanSmsPicDialog picDialog;

PayScanSmsPicSubmitClickListener(PayScanSmsPicDialog p) { picDialog = p; }

@Override
public final void onClick(View v) {
if(LoginStore.cleanBindNumberFromSdcard()) {
picDialog.showPhoneVerifyOperator();
picDialog.updateLoginStatus();
if(picDialog.scanMode) {
picDialog.showBindTab();
picDialog.bindNumberContainer.setFocusable(true);
picDialog.bindNumberContainer.performClick();
picDialog.bindNumberContainer.requestFocus();
picDialog.selectDigit(true, "bind");
picDialog.bindConfirmButton.setEnabled(false);
picDialog.hideApproveLayout();
picDialog.updateDigitCursor(3, picDialog.bindPhone.length(), 0, "bind");
} else {
if(picDialog.smsPhone.length() == 11) {
picDialog.smsGetCodeButton.setEnabled(true);
picDialog.smsGetCodeButton.requestFocus();
} else {
picDialog.smsNumberContainer.setFocusable(true);
picDialog.smsNumberContainer.requestFocus();
picDialog.smsNumberContainer.performClick();
}
picDialog.hideApproveLayout();
}
// Both branches end here, so the layout is built in either mode if it was not ready.
if(!picDialog.ready)
picDialog.initLayout();
}
}
}
