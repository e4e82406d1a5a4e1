/*
 * Handles the next-step click on a PayScanSmsDialog. Only after LoginStore reports the stored bind
 * number cleared does it stop the scan timers and refresh login status. It then moves focus to the
 * phone entry that fits the current mode, and restarts polling if that is switched off.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.LoginStore;

final class NextStepClickListener implements View.OnClickListener {
    final PayScanSmsDialog dialog;

    NextStepClickListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If clearing the stored bind number fails, the click does nothing at all.
        if (LoginStore.cleanBindNumberFromSdcard()) {
            PayScanSmsDialog.stopScanTimers(this.dialog);
            this.dialog.updateLoginStatus();
            // In scan mode the dialog switches to the bind page, re-enables bind get-code, keeps
            // confirm disabled, and puts the cursor after any digits of the bind number.
            if (this.dialog.scanMode) {
                this.dialog.switchToBind();
                this.dialog.bindPhoneLayout.setFocusable(true);
                this.dialog.bindPhoneLayout.requestFocus();
                this.dialog.bindPhoneLayout.performClick();
                PayScanSmsDialog.setGetCodeEnabled(this.dialog,true,"bind");
                this.dialog.confirmBindButton.setEnabled(false);
                this.dialog.resetInput("bind");
                this.dialog.updateCursor(3, this.dialog.bindPhoneNumber.length(), 0, "bind");
            } else {
                // Eleven digits is a complete number, so focus jumps to the get-SMS button; a
                // shorter number sends focus back into the phone field.
                if (this.dialog.phoneNumber.length() == 11) {
                    this.dialog.getSmsButton.setEnabled(true);
                    this.dialog.getSmsButton.requestFocus();
                } else {
                    this.dialog.phoneInputLayout.setFocusable(true);
                    this.dialog.phoneInputLayout.requestFocus();
                    this.dialog.phoneInputLayout.performClick();
                }
                this.dialog.resetInput("bind");
            }
            // pollingEnabled is set to true by the handler's forced-timeout case, so after that
            // case this step does not start polling again.
            if (!this.dialog.pollingEnabled) {
                PayScanSmsDialog.startPolling(this.dialog);
            }
        }
    }
}
