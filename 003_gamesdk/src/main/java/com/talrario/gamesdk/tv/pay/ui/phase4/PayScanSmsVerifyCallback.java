/*
 * Handles the reply to an SMS verification code request from PayScanSmsDialog through three
 * outcomes, each of which dismisses the loading dialog. onCode receives a failure status, clears
 * smsLocked and passes the status to showWaitDialog. onCodeDetail moves input to stage 1 and
 * focuses the code field. onNotify locks SMS, shows the lock time under the phone field and
 * returns focus there.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.CodeCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PayScanSmsVerifyCallback implements CodeCallback {
    final PayScanSmsDialog dialog;

    PayScanSmsVerifyCallback(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void onCode(int status) {
        if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
            dialog.loadDialog.dismiss();
        dialog.smsLocked = false;
        GameLog.log(dialog, (new StringBuilder("get verify failed : ")).append(status).toString(), BillingSDK.DEBUG, 2);
        dialog.showWaitDialog(status);
    }

    @Override
    public final void onCodeDetail(int s1, int s2, int s3) {
        dialog.smsSendPending = true;
        dialog.smsLocked = false;
        // s2 and s3 are stored as given; s1 goes only to updateErrorTipSms below.
        dialog.smsRetriesLeft = s2;
        dialog.lockMinutes = s3;
        if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
            dialog.loadDialog.dismiss();
        dialog.setInputStage(1);
        dialog.updateErrorTipSms(s1, "sms");
        dialog.smsInputLayout.setFocusable(true);
        dialog.smsInputLayout.setFocusableInTouchMode(true);
        dialog.smsInputLayout.requestFocus();
        dialog.showSecondTip("sms");
    }

    @Override
    public final void onNotify(int minutes) {
        dialog.smsLocked = true;
        dialog.smsBusy = true;
        dialog.showSmsGiveUpLayout(true, "sms");
        dialog.smsSendPending = true;
        if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
            dialog.loadDialog.dismiss();
        PluginResourceHelper.hookContext(dialog.context);
        // The minutes fill the placeholder of the lock text; for example, 30 gives that text with
        // "30" in place. The lookup runs inside the hookContext and restoreContext pair.
        String lockText = String.format(dialog.context.getResources().getString(R.string.p7_dialog_lock_time), new Object[] { String.valueOf(minutes) });
        dialog.phoneErrorView.setText(lockText);
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.phoneErrorView.setVisibility(View.VISIBLE);
        dialog.smsErrorView.setVisibility(View.INVISIBLE);
        // The typed code is cleared and focus moves to the phone number, so the user starts again
        // from there.
        dialog.clearSmsInput("sms");
        dialog.phoneInputLayout.performClick();
        dialog.phoneInputLayout.requestFocus();
        dialog.showFirstTip("sms");
    }
}
