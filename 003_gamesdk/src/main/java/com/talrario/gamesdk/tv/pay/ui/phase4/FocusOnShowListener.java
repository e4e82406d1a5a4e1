/*
 * When a PayPhoneDialogP4 is shown, picks where focus goes, and does so only while the first tab
 * (index 0) is current. A visible bind layout wins. Otherwise a logged-out user is sent to the
 * phone login panel. Otherwise, if the SMS layout is visible, focus goes to the phone input when
 * no number is stored, or to the lock input with the lock timer started.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;
import android.text.TextUtils;

final class FocusOnShowListener implements DialogInterface.OnShowListener {
    final PayPhoneDialogP4 dialog;

    FocusOnShowListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (this.dialog.tabHost.getCurrentTab() == 0) {
            if (this.dialog.bindLayout != null && this.dialog.bindLayout.getVisibility() == View.VISIBLE) {
                // Focusable in touch mode is set along with focusable, so requestFocus also
                // succeeds when the device is in touch mode.
                this.dialog.bindInputView.setFocusable(true);
                this.dialog.bindInputView.setFocusableInTouchMode(true);
                this.dialog.bindInputView.requestFocus();
            } else if (!this.dialog.isLoggedIn()) {
                PayLoginPanel.getInstance(this.dialog.context).showPhoneLogin();
            } else if (this.dialog.smsLayout != null && this.dialog.smsLayout.getVisibility() == View.VISIBLE) {
                // An empty or null stored number means the user still has to type one, so the
                // phone field gets focus.
                if (TextUtils.isEmpty(this.dialog.phoneNumber)) {
                    this.dialog.phoneInputView.setFocusable(true);
                    this.dialog.phoneInputView.setFocusableInTouchMode(true);
                    this.dialog.phoneInputView.requestFocus();
                } else {
                    this.dialog.lockInputView.setFocusable(true);
                    this.dialog.lockInputView.setFocusableInTouchMode(true);
                    this.dialog.lockInputView.requestFocus();
                    // The lock timer is started only on this branch, where a phone number already
                    // exists.
                    this.dialog.startLockTimer();
                }
            }
        }
    }
}
