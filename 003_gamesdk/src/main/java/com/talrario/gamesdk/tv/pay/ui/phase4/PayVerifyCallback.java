package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Callback for the result of getting SMS payment verification code.
 */
final class PayVerifyCallback implements ProgressCallback {
    final PayVCodeDialog dialog;

    PayVerifyCallback(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * On failure the loading dialog is closed and the lock is cleared before the error code is
     * passed on.
     */
    @Override
    public void onStep(int errCode) {
        LoadingDialogManager.getInstance().dismiss();
        dialog.lockedOut = false;
        GameLog.logDebug(dialog, "get sms pay verify number failed", BillingSDK.DEBUG);
        PayVCodeDialog.onGetCodeError(dialog, errCode);
    }

    /**
     * On success the code length, the tries left (lockRetries) and the lock minutes
     * (lockMinutes) are stored, focus moves to the code input and the countdown starts.
     * The phone number is then saved through UserDataStore.
     */
    @Override
    public void onRange(int codeLength, int lockRetries, int lockMinutes) {
        dialog.codeEntered = true;
        dialog.lockedOut = false;
        dialog.lockRetries = lockRetries;
        dialog.lockMinutes = lockMinutes;
        LoadingDialogManager.getInstance().dismiss();

        PayVCodeDialog.clearVerifyLocked(dialog);
        PayVCodeDialog.setCodeLength(dialog, codeLength);

        // The layout must be made focusable first, or requestFocus has no effect.
        dialog.codeInputLayout.setFocusable(true);
        dialog.codeInputLayout.setFocusableInTouchMode(true);
        dialog.codeInputLayout.requestFocus();
        PayVCodeDialog.startCountdown(dialog);

        Context context = dialog.context;
        UserDataStore.saveVerifyCodeNumberToSdcard(dialog.phoneNumber);
    }

    /**
     * When locked, the seconds value fills the lock-time hint. The entered code is cleared, then
     * the phone input is clicked and focused.
     */
    @Override
    public void onUpdate(int seconds) {
        dialog.lockedOut = true;
        dialog.codeLocked = true;
        PayVCodeDialog.enableGetCode(dialog, true);
        dialog.codeEntered = true;
        LoadingDialogManager.getInstance().dismiss();
        // Plugin resources resolve only between hookContext and restoreContext, so every string
        // lookup must stay inside that pair.
        PluginResourceHelper.hookContext(dialog.context);
        String countdownStr = String.format(dialog.context.getResources().getString(
                R.string.p7_dialog_lock_time), String.valueOf(seconds));
        dialog.smsErrorText.setText(countdownStr);
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.smsErrorText.setVisibility(View.VISIBLE);
        dialog.phoneErrorText.setVisibility(View.INVISIBLE);
        dialog.resetCodeInput();
        dialog.phoneInputLayout.performClick();
        dialog.phoneInputLayout.requestFocus();
    }
}
