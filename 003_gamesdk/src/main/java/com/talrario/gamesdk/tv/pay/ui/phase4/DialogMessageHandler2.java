/*
 * Applies messages to PayScanSmsPicDialog's views and state on the looper it is given. Each
 * message is logged and then routed by what: QR image arrival or failure, scan stop, a get-code
 * countdown, a back request, and digit entry or deletion. Digit messages carry the digit in arg1
 * and pick the target in arg2, 0 for the verification code and 3 for a phone number. The dialog's
 * scanFlow flag decides whether they edit the bind fields or the sms phone. Resource lookups and
 * several state changes run between PluginResourceHelper.hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 对话框事件处理。
 */
final class DialogMessageHandler2 extends Handler {

    /**
     * Owner whose fields every case reads and writes; the handler keeps no state of its own.
     */
    final PayScanSmsPicDialog dialog;

    /**
     * Messages are handled on this looper, and since the cases touch views it has to be the thread
     * that owns the dialog's views.
     */
    DialogMessageHandler2(PayScanSmsPicDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // super.dispatchMessage runs first, and the switch below then runs for every message; a
        // runnable posted here arrives with what 0, is logged and falls to default.
        super.dispatchMessage(msg);
        int what = msg.what;
        dialog.logDebug((new StringBuilder("=======msg.what=====")).append(msg.what).append("\n=======msg.arg1=====").append(msg.arg1).append("\n=======msg.arg2=====").append(msg.arg2).toString(), Boolean.valueOf(true));
        switch (what) {
            // Unknown codes end here, with no effect beyond the log line.
            default:
                return;

            // Sent by QrCodeCallback2.onFailed with no arguments: the scan is marked not started,
            // the bundled placeholder code image is shown and the failure text appears.
            case 17:
                GameLog.log(dialog, "twocodefailed", true, 2);
                dialog.scanNotStarted = true;
                dialog.scanImage.setImageResource(R.drawable
                        .pay_two_dimen_code);
                dialog.scanFailedText.setVisibility(View.VISIBLE);
                return;

            // msg.obj must be the Bitmap sent by QrCodeCallback2.onSuccess; scanNotStarted is
            // already false by the time startScan runs.
            case 273:
                dialog.scanImage.setImageBitmap((Bitmap) msg.obj);
                dialog.scanNotStarted = false;
                dialog.startScan();
                return;

            // arg1 is read as a remaining count: while it is positive nothing changes. At zero or
            // below, scanning is marked stopped and inactive, and delayedRunnable is removed from
            // dialog.handler so it no longer fires. The timeout text is shown only in scanMode.
            case 2485:
                PluginResourceHelper.hookContext(dialog.appContext);
                if (msg.arg1 <= 0) {
                    dialog.scanNotStarted = true;
                    dialog.active = false;
                    dialog.handler.removeCallbacks(dialog.delayedRunnable);
                    if (dialog.scanMode)
                        dialog.scanTimeoutText.setVisibility(View.VISIBLE);
                }
                PluginResourceHelper.restoreContext(dialog.appContext);
                return;

            // Same stop as 2485 without the count check, and it also sets ready, the flag
            // PicVcodeResultCallback3 copies into the picture-code dialog it builds.
            case 2487:
                PluginResourceHelper.hookContext(dialog.appContext);
                dialog.ready = true;
                dialog.scanNotStarted = true;
                dialog.active = false;
                dialog.handler.removeCallbacks(dialog.delayedRunnable);
                if (dialog.scanMode)
                    dialog.scanTimeoutText.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(dialog.appContext);
                return;

            // Countdown for the bind get-code button, with arg1 as the value shown. At zero or
            // below the button is re-enabled and its label reset using 90. A positive arg1 such as
            // 45 puts 45 into the same format string.
            case 2486:
                PluginResourceHelper.hookContext(dialog.appContext);
                if (msg.arg1 <= 0) {
                    dialog.setGetCodeEnabled(true, "bind");
                    String text = String.format(
                            dialog.appContext.getResources().getString(
                                    R.string.dialog_pay_login_get_smscode_btn_time),
                            new Object[]{String.valueOf(90)});
                    dialog.bindGetCodeButton.setText(text);
                    // The timer may be null; cancel and stopCountdown run only when one exists.
                    if (dialog.countdownTimer != null) {
                        dialog.countdownTimer.cancel();
                        dialog.stopCountdown();
                    }
                } else if (msg.arg1 > 0) {
                    String text = String.format(
                            dialog.appContext.getResources().getString(
                                    R.string.dialog_pay_login_get_smscode_btn_time),
                            new Object[]{String.valueOf(msg.arg1)});
                    dialog.bindGetCodeButton.setText(text);
                }
                PluginResourceHelper.restoreContext(dialog.appContext);
                return;

            // A back request is handled exactly as the dialog's back key.
            case 3:
                dialog.onBackPressed();
                return;

            // Digit entry: arg1 is the digit and arg2 the target field; in scanFlow, 0 targets the
            // bind verification code and 3 the bind phone.
            case 1:
                if (dialog.scanFlow) {
                    if (msg.arg2 == 0) {
                        dialog.hideErrorText();
                        // The next slot is filled until codeLength digits exist, after which the
                        // last digit is replaced instead. Example with codeLength 4: code "12"
                        // plus 5 gives index 3, slot 2 shows 5, the code becomes "125" and the
                        // cursor moves on. Code "1234" plus 9 keeps index 4, slot 3 shows 9 and
                        // the code becomes "1239".
                        int index = dialog.verifyCode.length();
                        if (index < dialog.codeLength) {
                            ++index;
                            dialog.bindCodeDigits[index - 1].setText(
                                    (new StringBuilder(String.valueOf(
                                            msg.arg1))).toString());
                            dialog.verifyCode =
                                    (new StringBuilder(String.valueOf(dialog.verifyCode))).
                                            append(msg.arg1).toString();
                        } else {
                            dialog.bindCodeDigits[index - 1].setText(
                                    (new StringBuilder(String.valueOf(
                                            msg.arg1))).toString());
                            dialog.verifyCode = dialog.verifyCode.substring(
                                    0, index - 1);
                            dialog.verifyCode =
                                    (new StringBuilder(String.valueOf(dialog.verifyCode))).
                                            append(msg.arg1).toString();
                        }
                        // A full code hides bindPopup and calls refreshConfirmButton; otherwise
                        // the cursor moves to the next slot.
                        if (index == dialog.codeLength) {
                            dialog.bindPopup.hide();
                            dialog.refreshConfirmButton();
                        } else {
                            dialog.updateDigitCursor(0, index, 0, "bind");
                        }
                    } else if (msg.arg2 == 3) {
                        // Same fill-or-replace rule for the 11-digit bind phone number: a twelfth
                        // digit overwrites the eleventh.
                        int index = dialog.bindPhone.length();
                        if (index < 11) {
                            ++index;
                            dialog.bindNumberDigits[index - 1].setText(
                                    (new StringBuilder(String.valueOf(
                                            msg.arg1))).toString());
                            dialog.bindPhone =
                                    (new StringBuilder(String.valueOf(dialog.bindPhone))).
                                            append(msg.arg1).toString();
                        } else {
                            dialog.bindNumberDigits[index - 1].setText(
                                    (new StringBuilder(String.valueOf(
                                            msg.arg1))).toString());
                            dialog.bindPhone = dialog.bindPhone.substring(
                                    0, index - 1);
                            dialog.bindPhone =
                                    (new StringBuilder(String.valueOf(dialog.bindPhone))).
                                            append(msg.arg1).toString();
                        }
                        // A complete number makes the bind get-code button focusable, moves focus
                        // to it and hides smsPopup.
                        if (index == 11) {
                            dialog.bindGetCodeButton.setFocusable(true);
                            dialog.bindGetCodeButton.setFocusableInTouchMode(
                                    true);
                            dialog.bindGetCodeButton.requestFocus();
                            dialog.smsPopup.hide();
                        } else {
                            dialog.updateDigitCursor(3, index, 0, "bind");
                        }
                    }
                } else if (msg.arg2 == 3) {
                    int index = dialog.smsPhone.length();
                    if (index < 11) {
                        ++index;
                        dialog.smsNumberDigits[index - 1].setText(
                                (new StringBuilder(String.valueOf(
                                        msg.arg1))).toString());
                        dialog.smsPhone =
                                (new StringBuilder(String.valueOf(dialog.smsPhone))).
                                        append(msg.arg1).toString();
                    } else {
                        dialog.smsNumberDigits[index - 1].setText((new StringBuilder(String.valueOf(msg.arg1))).toString());
                        dialog.smsPhone = dialog.smsPhone.substring(0, index - 1);
                        dialog.smsPhone = (new StringBuilder(String.valueOf(dialog.smsPhone))).append(msg.arg1).toString();
                    }
                    // A full sms number enables and focuses the sms get-code button, hides the
                    // popup and returns before any cursor update.
                    if (index == 11) {
                        dialog.smsGetCodeButton.setEnabled(true);
                        dialog.smsGetCodeButton.setFocusable(true);
                        dialog.smsGetCodeButton.setFocusableInTouchMode(true);
                        dialog.smsGetCodeButton.requestFocus();
                        dialog.smsPopup.hide();
                        return;
                    }
                    dialog.updateDigitCursor(3, index, 0, "sms");
                    return;
                }
                break;
            // Deletion: msg.obj must hold a Boolean, true to clear the whole field and false to
            // remove its last character; arg2 picks the field as for entry.
            case 2:
                if (dialog.scanFlow) {
                    if (msg.arg2 == 0) {
                        int index = dialog.verifyCode.length();
                        // A delete on an empty code is ignored entirely, so the cursor and popup
                        // stay as they are.
                        if (index != 0) {
                            if (((Boolean) msg.obj).booleanValue()) {
                                TextView textview;
                                for (int i = dialog.bindCodeDigits.length,
                                     j = 0; j < i; j++) {
                                    textview = dialog.bindCodeDigits[j];
                                    textview.setText("");
                                    textview.setSelected(false);
                                }
                                dialog.verifyCode = "";
                                index = 0;
                            } else {
                                // Removing one character empties the slot it filled: with code
                                // "125", slot 2 is cleared and the code becomes "12".
                                dialog.bindCodeDigits[index - 1].setText("");
                                dialog.verifyCode = dialog.verifyCode.substring(0, index - 1);
                                index--;
                            }
                            dialog.updateDigitCursor(0, dialog.verifyCode
                                    .length(), 0, "bind");
                            // Once the code is empty, bindPopup is shown again with argument 0.
                            if (index == 0) {
                                dialog.bindPopup.show(0);
                            }
                        }
                    } else if (msg.arg2 == 3) {
                        if (((Boolean) msg.obj).booleanValue()) {
                            for (TextView textview : dialog.bindNumberDigits) {
                                textview.setText("");
                            }
                            dialog.bindPhone = "";
                        } else {
                            // A single delete on an empty number returns early. That skips the
                            // popup and cursor update, which a clear-all still performs.
                            int index = dialog.bindPhone.length();
                            if (index == 0) return;
                            dialog.bindPhone = dialog.bindPhone.substring(0, index - 1);
                            dialog.bindNumberDigits[index - 1].setText("");
                        }
                        // An empty number reopens smsPopup with argument 1, and the cursor then
                        // goes to position 0.
                        if (dialog.bindPhone.equals("")) {
                            dialog.smsPopup.show(1);
                        }
                        dialog.updateDigitCursor(3, dialog.bindPhone
                                .length(), 0, "bind");
                    }
                    return;
                }
                // Outside scanFlow the same delete rules apply to smsPhone and smsNumberDigits;
                // any other arg2 reaches the break.
                if (msg.arg2 == 3) {
                    if (((Boolean) msg.obj).booleanValue()) {
                        for (TextView textview : dialog.smsNumberDigits) {
                            textview.setText("");
                        }
                        dialog.smsPhone = "";
                    } else {
                        int index = dialog.smsPhone.length();
                        if (index == 0) return;
                        dialog.smsPhone = dialog.smsPhone.substring(0, index - 1);
                        dialog.smsNumberDigits[index - 1].setText("");
                    }
                    if (dialog.smsPhone.equals("")) {
                        dialog.smsPopup.show(1);
                    }
                    dialog.updateDigitCursor(3, dialog.smsPhone
                            .length(), 0, "sms");
                    return;
                }
                break;
        }
    }
}
