/*
 * Both paths of this ChoiceCallback build the PayScanSmsPicDialog layout with initLayout when the
 * ready flag is false. onStart re-enables and focuses the SMS get-code button when it exists.
 * onStop dismisses the dialog after that layout check.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class PayScanSmsPicDialogCallback implements ChoiceCallback {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicDialogCallback(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onStart() {
        if(picDialog.smsGetCodeButton != null) {
            picDialog.smsGetCodeButton.setEnabled(true);
            picDialog.smsGetCodeButton.requestFocus();
        }
        if(!picDialog.ready)
            picDialog.initLayout();
    }

    @Override
    public final void onStop() {
        if(!picDialog.ready)
            picDialog.initLayout();
        picDialog.dismiss();
    }
}
