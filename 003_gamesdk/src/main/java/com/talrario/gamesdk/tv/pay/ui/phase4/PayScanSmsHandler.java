/*
 * Handler that drives a PayScanSmsDialog from messages on the looper it is given. It covers digit
 * entry and deletion for the SMS code and phone number in both normal and bind modes, back
 * presses, countdown ticks for the get-code buttons and the QR scan, a forced scan timeout, and QR
 * image results. The digit cases change a dialog string field and its TextView boxes together, so
 * that string length matches the number of filled boxes, then move the cursor or focus through
 * updateCursor and focusConfirm. Every case that reads resources brackets that with hookContext
 * and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PayScanSmsHandler extends Handler {
    final PayScanSmsDialog dialog;

    /**
     * The looper passed in decides which thread runs every case, and so which thread touches the
     * dialog's views.
     */
    PayScanSmsHandler(PayScanSmsDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Calling super first lets a posted Runnable or handleMessage act on the message before
        // the switch below handles the same message.
        super.dispatchMessage(message);
        this.dialog.logDebug("=======msg.what=====" + message.what + "\n=======msg.arg1=====" + message.arg1 + "\n=======msg.arg2=====" + message.arg2, true);
        int digitCount;
        // what selects the action; in the digit and delete cases, arg2 chooses the field and
        // bindMode chooses between bind and normal fields.
        switch (message.what) {
            // digit entered: arg1 is the digit, arg2 selects code (0) or phone number (3)
            case 1:
                int dialogCodeLen;
                // Bind mode edits bindSmsCode and bindPhoneNumber and their box arrays; normal
                // mode below does the same with smsCode and phoneNumber.
                if (this.dialog.bindMode) {
                    if (message.arg2 == 0) {
                        PayScanSmsDialog.resetBindState(this.dialog);
                        dialogCodeLen = this.dialog.bindSmsCode.length();
                        // Below the limit the digit fills the next empty box; at the limit it
                        // overwrites the last box and the last character. For example, with
                        // bindCodeLength 6 and code 123456, entering 7 gives 123457, and the
                        // length stays 6.
                        if (dialogCodeLen < this.dialog.bindCodeLength) {
                            TextView[] textViewArr = this.dialog.bindSmsDigitViews;
                            // After this, dialogCodeLen holds the new length, which the full-code
                            // check below compares.
                            digitCount = dialogCodeLen + 1;
                            textViewArr[dialogCodeLen].setText(message.arg1 + "");
                            dialogCodeLen = digitCount;
                            PayScanSmsDialog payScanSmsDialog = this.dialog;
                            payScanSmsDialog.bindSmsCode += message.arg1;
                        } else {
                            this.dialog.bindSmsDigitViews[dialogCodeLen - 1].setText(message.arg1 + "");
                            this.dialog.bindSmsCode = this.dialog.bindSmsCode.substring(0, dialogCodeLen - 1);
                            PayScanSmsDialog payScanSmsDialog = this.dialog;
                            payScanSmsDialog.bindSmsCode += message.arg1;
                        }
                        // A full code dismisses the tip popup and moves focus to confirm;
                        // otherwise the cursor moves to the box after the last digit.
                        if (dialogCodeLen == this.dialog.bindCodeLength) {
                            this.dialog.bindTipPopup.dismiss();
                            this.dialog.focusConfirm("bind");
                            return;
                        }
                        this.dialog.updateCursor(0, dialogCodeLen, 0,"bind");
                        return;
                    } else if (message.arg2 == 3) {
                        dialogCodeLen = this.dialog.bindPhoneNumber.length();
                        // Phone numbers are capped at 11 digits. The digit that makes 11 completes
                        // the number, and later digits replace the eleventh: 13800000000 plus 5
                        // becomes 13800000005.
                        if (dialogCodeLen < 11) {
                            TextView[] textViewArr = this.dialog.bindPhoneDigitViews;
                            digitCount = dialogCodeLen + 1;
                            textViewArr[dialogCodeLen].setText(message.arg1 + "");
                            dialogCodeLen = digitCount;
                            PayScanSmsDialog payScanSmsDialog = this.dialog;
                            payScanSmsDialog.bindPhoneNumber += message.arg1;
                        } else {
                            this.dialog.bindPhoneDigitViews[dialogCodeLen - 1].setText(message.arg1 + "");
                            this.dialog.bindPhoneNumber = this.dialog.bindPhoneNumber.substring(0, dialogCodeLen - 1);
                            PayScanSmsDialog payScanSmsDialog = this.dialog;
                            payScanSmsDialog.bindPhoneNumber += message.arg1;
                        }
                        // A complete number hands focus to the bind get-code button and hides the
                        // SMS tip instead of moving the cursor.
                        if (dialogCodeLen == 11) {
                            this.dialog.getBindSmsButton.setFocusable(true);
                            this.dialog.getBindSmsButton.setFocusableInTouchMode(true);
                            this.dialog.getBindSmsButton.requestFocus();
                            this.dialog.smsTipPopup.dismiss();
                            return;
                        }
                        this.dialog.updateCursor(3, dialogCodeLen, 0,"bind");
                        return;
                    } else {
                        return;
                    }
                } else if (message.arg2 == 0) {
                    PayScanSmsDialog.resetSmsState(this.dialog);
                    dialogCodeLen = this.dialog.smsCode.length();
                    // Same overwrite-at-limit rule as the bind code, bounded by smsCodeLength.
                    if (dialogCodeLen < this.dialog.smsCodeLength) {
                        TextView[] textViewArr = this.dialog.smsDigitViews;
                        digitCount = dialogCodeLen + 1;
                        textViewArr[dialogCodeLen].setText(message.arg1 + "");
                        dialogCodeLen = digitCount;
                        PayScanSmsDialog payScanSmsDialog = this.dialog;
                        payScanSmsDialog.smsCode += message.arg1;
                    } else {
                        this.dialog.smsDigitViews[dialogCodeLen - 1].setText(message.arg1 + "");
                        this.dialog.smsCode = this.dialog.smsCode.substring(0, dialogCodeLen - 1);
                        PayScanSmsDialog payScanSmsDialog = this.dialog;
                        payScanSmsDialog.smsCode += message.arg1;
                    }
                    // In normal mode a full code also dismisses bindTipPopup before focusing
                    // confirm.
                    if (dialogCodeLen == this.dialog.smsCodeLength) {
                        this.dialog.bindTipPopup.dismiss();
                        this.dialog.focusConfirm("sms");
                        return;
                    }
                    this.dialog.updateCursor(0, dialogCodeLen, 0,"sms");
                    return;
                } else if (message.arg2 == 3) {
                    dialogCodeLen = this.dialog.phoneNumber.length();
                    // Same 11-digit cap and overwrite rule as the bind phone number.
                    if (dialogCodeLen < 11) {
                        TextView[] textViewArr = this.dialog.phoneDigitViews;
                        digitCount = dialogCodeLen + 1;
                        textViewArr[dialogCodeLen].setText(message.arg1 + "");
                        dialogCodeLen = digitCount;
                        PayScanSmsDialog payScanSmsDialog = this.dialog;
                        payScanSmsDialog.phoneNumber += message.arg1;
                    } else {
                        this.dialog.phoneDigitViews[dialogCodeLen - 1].setText(message.arg1 + "");
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, dialogCodeLen - 1);
                        PayScanSmsDialog payScanSmsDialog = this.dialog;
                        payScanSmsDialog.phoneNumber += message.arg1;
                    }
                    if (dialogCodeLen == 11) {
                        this.dialog.getSmsButton.setFocusable(true);
                        this.dialog.getSmsButton.setFocusableInTouchMode(true);
                        this.dialog.getSmsButton.requestFocus();
                        this.dialog.smsTipPopup.dismiss();
                        return;
                    }
                    this.dialog.updateCursor(3, dialogCodeLen, 0,"sms");
                    return;
                } else {
                    return;
                }
            // delete: obj true clears the whole field, otherwise removes the last digit
            case 2:
                if (this.dialog.bindMode) {
                    if (message.arg2 == 0) {
                        // Deleting from an empty code is ignored. obj must be a Boolean, because
                        // it is cast without a check.
                        dialogCodeLen = this.dialog.bindSmsCode.length();
                        if (dialogCodeLen != 0) {
                            int digitCount2;
                            int digitCount3 = dialogCodeLen - 1;
                            // Clear-all also deselects every box; a single delete blanks only the
                            // box of the last digit. For example, 1234 becomes 123, with box index
                            // 3 cleared.
                            if (((Boolean) message.obj).booleanValue()) {
                                for (TextView tv : this.dialog.bindSmsDigitViews) {
                                    tv.setText("");
                                    tv.setSelected(false);
                                }
                                this.dialog.bindSmsCode = "";
                                digitCount2 = 0;
                            } else {
                                this.dialog.bindSmsDigitViews[digitCount3].setText("");
                                this.dialog.bindSmsCode = this.dialog.bindSmsCode.substring(0, digitCount3);
                                digitCount2 = digitCount3;
                            }
                            this.dialog.updateCursor(0, this.dialog.bindSmsCode.length(), 0,"bind");
                            // The tip popup is shown again with argument 0 only when the code ends
                            // up empty, for example after deleting the single digit of 5.
                            if (digitCount2 == 0) {
                                this.dialog.bindTipPopup.show(0);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (message.arg2 == 3) {
                        // Clear-all on the phone number runs even when it is already empty, while
                        // a single delete on an empty number breaks out of the switch and leaves
                        // the views and cursor unchanged.
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView textView : this.dialog.bindPhoneDigitViews) {
                                textView.setText("");
                            }
                            this.dialog.bindPhoneNumber = "";
                        } else {
                            int nbr = this.dialog.bindPhoneNumber.length();
                            if (nbr == 0) {
                                break;
                            }
                            this.dialog.bindPhoneNumber = this.dialog.bindPhoneNumber.substring(0, nbr - 1);
                            this.dialog.bindPhoneDigitViews[nbr - 1].setText("");
                        }
                        // An empty phone number brings back the SMS tip with argument 1 before the
                        // cursor is reset to the first box.
                        if (this.dialog.bindPhoneNumber.equals("")) {
                            this.dialog.smsTipPopup.show(1);
                        }
                        this.dialog.updateCursor(3, this.dialog.bindPhoneNumber.length(), 0,"bind");
                        return;
                    } else {
                        return;
                    }
                } else if (message.arg2 == 0) {
                    dialogCodeLen = this.dialog.smsCode.length();
                    if (dialogCodeLen != 0) {
                        int digitCount4;
                        int digitCount5 = dialogCodeLen - 1;
                        // Same clear-all versus last-digit rule as the bind code, applied to
                        // smsCode.
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView textView : this.dialog.smsDigitViews) {
                                textView.setText("");
                                textView.setSelected(false);
                            }
                            this.dialog.smsCode = "";
                            digitCount4 = 0;
                        } else {
                            digitCount4 = digitCount5;
                            this.dialog.smsDigitViews[digitCount5].setText("");
                            this.dialog.smsCode = this.dialog.smsCode.substring(0, digitCount5);
                        }
                        this.dialog.updateCursor(0, this.dialog.smsCode.length(), 0,"sms");
                        if (digitCount4 == 0) {
                            this.dialog.bindTipPopup.show(0);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (message.arg2 == 3) {
                    // Same phone delete rules as bind mode, applied to phoneNumber and
                    // phoneDigitViews.
                    if (((Boolean) message.obj).booleanValue()) {
                        for (TextView textView : this.dialog.phoneDigitViews) {
                            textView.setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        int phnb = this.dialog.phoneNumber.length();
                        if (phnb == 0) {
                            break;
                        }
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, phnb - 1);
                        this.dialog.phoneDigitViews[phnb-1].setText("");
                    }
                    // As in bind mode, an empty number shows the SMS tip with argument 1 before
                    // the cursor is reset.
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.smsTipPopup.show(1);
                    }
                    this.dialog.updateCursor(3, this.dialog.phoneNumber.length(), 0,"sms");
                    return;
                } else {
                    return;
                }
            case 3:
                // A back message defers entirely to the dialog's own back handling.
                this.dialog.onBackPressed();
                return;
            // countdown tick: arg1 is the remaining seconds, arg2 selects sms button (1) or scan (2)
            case 2485:
                // The plugin's strings are read only between hookContext and restoreContext; both
                // branches fall through to restoreContext, so the pair always stays balanced here.
                PluginResourceHelper.hookContext(this.dialog.context);
                // A tick at zero or below means that countdown has expired.
                if (message.arg1 <= 0) {
                    String str;
                    // On expiry the SMS button is re-enabled, its label is reset to the 90-second
                    // text, its timer is cancelled and the phone field becomes focusable again.
                    if (message.arg2 == 1) {
                        PayScanSmsDialog.setGetCodeEnabled(this.dialog,true,"sms");
                        str = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(90)});
                        this.dialog.getSmsButton.setText(str);
                        if (this.dialog.smsTimer != null) {
                            this.dialog.smsTimer.cancel();
                            PayScanSmsDialog.resetSmsButton(this.dialog);
                        }
                        this.dialog.phoneInputLayout.setFocusable(true);
                    } else if (message.arg2 == 2) {
                        this.dialog.qrNotRequested = true;
                        this.dialog.timersActive = false;
                        this.dialog.handler.removeCallbacks(this.dialog.delayedTask);
                        if (this.dialog.scanMode) {
                            this.dialog.scanTimeoutView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (message.arg2 == 1) {
                    String rt = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(message.arg1)});
                    this.dialog.getSmsButton.setText(rt);
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            // countdown tick of the bind sms button: arg1 is the remaining seconds
            case 2486:
                PluginResourceHelper.hookContext(this.dialog.context);
                // On expiry the bind get-code button is re-enabled and reset to the 90-second
                // label, and its timer is cancelled; otherwise the label shows the seconds left.
                if (message.arg1 <= 0) {
                    PayScanSmsDialog.setGetCodeEnabled(this.dialog,true,"bind");
                    String str = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(90)});
                    this.dialog.getBindSmsButton.setText(str);
                    if (this.dialog.bindTimer != null) {
                            this.dialog.bindTimer.cancel();
                            PayScanSmsDialog.resetBindButton(this.dialog);
                    }
                } else {
                    String rt = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(message.arg1)});
                    this.dialog.getBindSmsButton.setText(rt);
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            case 2487:
                PluginResourceHelper.hookContext(this.dialog.context);
                // Same as an expired scan countdown, but it also sets pollingEnabled, so a later
                // next-step click does not start polling again.
                this.dialog.pollingEnabled = true;
                this.dialog.qrNotRequested = true;
                this.dialog.timersActive = false;
                this.dialog.handler.removeCallbacks(this.dialog.delayedTask);
                if (this.dialog.scanMode) {
                    this.dialog.scanTimeoutView.setVisibility(View.VISIBLE);
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            case 17:
                // obj must be the QR Bitmap; clearing qrNotRequested marks that a code is on
                // screen before onQrReady continues the flow.
                GameLog.log(this.dialog,"twocodesuccess", BillingSDK.DEBUG, 2);
                this.dialog.scanQrImage.setImageBitmap((Bitmap) message.obj);
                this.dialog.qrNotRequested = false;
                PayScanSmsDialog.onQrReady(this.dialog);
                return;
            case 273:
                // On failure the default QR image and the failure view are shown, and
                // qrNotRequested is set so the code counts as not yet requested.
                GameLog.log(this.dialog,"twocodefailed", BillingSDK.DEBUG, 2);
                this.dialog.qrNotRequested = true;
                this.dialog.scanQrImage.setImageResource(R.drawable.pay_two_dimen_code);
                this.dialog.scanFailedView.setVisibility(View.VISIBLE);
                return;
            default:
                // Any other message code is ignored after the superclass dispatch.
                return;
        }
    }
}
