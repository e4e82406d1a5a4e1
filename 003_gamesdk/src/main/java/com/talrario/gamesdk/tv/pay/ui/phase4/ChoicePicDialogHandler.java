/*
 * Turns messages from the on-screen number pad and the SMS countdown into updates of a
 * ChoicePicVCodeDialog, on whatever Looper it is built with. Digit and delete messages edit
 * dialog.phoneNumber and the matching digitViews box together, so the string's length names the
 * next empty box. Reaching 11 digits validates the number, moves focus to smsButton and closes the
 * pad. Countdown messages relabel smsButton on each tick and, at zero, reset countdownSeconds,
 * re-enable the button and drop the timer.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

final class ChoicePicDialogHandler extends Handler {
    final ChoicePicVCodeDialog dialog;

    ChoicePicDialogHandler(ChoicePicVCodeDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // The base dispatch runs first, so a Runnable callback or handleMessage sees the message
        // before this switch; the debug log is written for every message, including those the
        // switch ignores.
        super.dispatchMessage(message);
        this.dialog.logDebug("=======msg.what=====" + message.what + "\n=======msg.arg1=====" + message.arg1 + "\n=======msg.arg2=====" + message.arg2, true);
        switch (message.what) {
            // Digit key, with arg1 holding the digit. phoneNumber never grows past 11 characters,
            // so digitViews needs at least 11 entries.
            case 1:
                // Only messages with arg2 equal to 3 change the number; any other value returns
                // without doing anything.
                if (message.arg2 == 3) {
                    int length = this.dialog.phoneNumber.length();
                    if (length < 11) {
                        this.dialog.digitViews[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.phoneNumber = String.valueOf(this.dialog.phoneNumber) + message.arg1;
                        // length now equals the new string length, so the check below sees 11
                        // right after the eleventh digit: from 10 digits, a key writes
                        // digitViews[10] and length becomes 11.
                        length++;
                    } else {
                        // Input is full: replace the last digit
                        this.dialog.digitViews[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        // With 11 digits the last character is dropped and the new digit appended,
                        // so the length stays 11 and the check below validates again.
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.phoneNumber = String.valueOf(this.dialog.phoneNumber) + message.arg1;
                    }
                    if (length == 11) {
                        ChoicePicVCodeDialog.validatePhoneNumber(this.dialog);
                        this.dialog.smsButton.requestFocus();
                        this.dialog.numberKeyboard.dismiss();
                        return;
                    }
                    // Below 11 digits the cursor moves to the next empty box, the one at index
                    // length.
                    this.dialog.moveCursor(length, View.VISIBLE);
                    return;
                }
                return;
            case 2:
                if (message.arg2 == 3) {
                    // obj must be a Boolean: true clears every box and the whole number, false
                    // deletes only the last digit; a null obj throws on unboxing.
                    if (((Boolean) message.obj).booleanValue()) {
                        for (TextView textView : this.dialog.digitViews) {
                            textView.setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        int length = this.dialog.phoneNumber.length();
                        // Deleting from an empty number does nothing, not even a cursor move.
                        if (length == 0) {
                            return;
                        }
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.digitViews[length - 1].setText("");
                    }
                    // Once the number is empty, focusKey(1) is called on the pad.
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.numberKeyboard.focusKey(1);
                    }
                    this.dialog.moveCursor(this.dialog.phoneNumber.length(), View.VISIBLE);
                    return;
                }
                return;
            case 3:
                this.dialog.onBackPressed();
                return;
            // arg1 carries the seconds left; any positive value only updates the button label
            // through smsButtonTextFormat.
            case 2485:
                if (message.arg1 > 0) {
                    String label = String.format(this.dialog.smsButtonTextFormat, String.valueOf(message.arg1));
                    this.dialog.smsButton.setText(label);
                    return;
                }
                // At zero or below the countdown is over: the count resets to 60, so the label
                // shows the full wait for the next request, and the button is enabled again.
                this.dialog.countdownSeconds = 60;
                this.dialog.enableSmsButton();
                String label = String.format(this.dialog.smsButtonTextFormat, String.valueOf(this.dialog.countdownSeconds));
                this.dialog.smsButton.setText(label);
                // The timer is cancelled and its reference cleared only while one is still held,
                // so an already cleared countdown is skipped.
                if (this.dialog.countdownTimer != null) {
                    this.dialog.countdownTimer.cancel();
                    ChoicePicVCodeDialog.clearCountdownTimer(this.dialog);
                }
                // numberLayout becomes focusable again so the number can be edited once the
                // countdown ends.
                this.dialog.numberLayout.setFocusable(true);
                return;
            default:
                return;
        }
    }
}
