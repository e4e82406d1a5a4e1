package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * Focus on show applies only while the first tab is current; other tabs keep default focus.
 */
final class PayPhoneShowListener implements DialogInterface.OnShowListener {

    final PayPhoneDialogP4 dialog;

    PayPhoneShowListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (dialog.tabHost.getCurrentTab() == 0) {
            // The phone entry panel wins when visible; otherwise the login panel or the code field
            // gets focus.
            if (dialog.phoneInputPanel != null && dialog.phoneInputPanel.getVisibility() == View.VISIBLE) {
                dialog.phoneInput.setFocusable(true);
                dialog.phoneInput.setFocusableInTouchMode(true);
                dialog.phoneInput.requestFocus();
            } else if (!dialog.isPhoneLoginShown()) {
                PayLoginPanel.getInstance(dialog.context).focusPhoneNumber();
            } else if (dialog.smsCodePanel != null && dialog.smsCodePanel.getVisibility() == View.VISIBLE) {
                // An invalid stored number moves focus to fallbackInput and shows the phone error
                // instead of the code field.
                if (NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber)) {
                    dialog.smsCodeInput.setFocusable(true);
                    dialog.smsCodeInput.setFocusableInTouchMode(true);
                    dialog.smsCodeInput.requestFocus();
                } else {
                    dialog.fallbackInput.setFocusable(true);
                    dialog.fallbackInput.setFocusableInTouchMode(true);
                    dialog.fallbackInput.requestFocus();
                    dialog.showPhoneError();
                }
            }
        }
    }
}
