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
        dialog.locked = false;
        GameLog.logDebug(dialog, "get sms pay verify number failed", BillingSDK.DEBUG);
        PayVCodeDialog.access$3400(dialog, errCode);
    }

    /**
     * On success the row range is stored, focus moves to the code input and the countdown starts.
     * The phone number is then saved through UserDataStore.
     */
    @Override
    public void onRange(int i, int startRow, int endRow) {
        dialog.codeRequested = true;
        dialog.locked = false;
        dialog.startRow = startRow;
        dialog.endRow = endRow;
        LoadingDialogManager.getInstance().dismiss();

        PayVCodeDialog.access$400(dialog);
        PayVCodeDialog.access$2000(dialog, i);

        // The layout must be made focusable first, or requestFocus has no effect.
        dialog.verifyCodeLayout.setFocusable(true);
        dialog.verifyCodeLayout.setFocusableInTouchMode(true);
        dialog.verifyCodeLayout.requestFocus();
        dialog.startCountdown();

        Context context = dialog.context;
        UserDataStore.saveVerifyCodeNumberToSdcard(dialog.phoneNumber);
    }

    /**
     * When locked, the seconds value fills the lock-time hint. The entered code is cleared, resend
     * is clicked and onLocked runs last.
     */
    @Override
    public void onUpdate(int seconds) {
        dialog.locked = true;
        dialog.lockHintShown = true;
        PayVCodeDialog.access$1700(dialog, true);
        dialog.codeRequested = true;
        LoadingDialogManager.getInstance().dismiss();
        // Plugin resources resolve only between hookContext and restoreContext, so every string
        // lookup must stay inside that pair.
        PluginResourceHelper.hookContext(dialog.context);
        String countdownStr = String.format(dialog.context.getResources().getString(
                R.string.p7_dialog_lock_time), String.valueOf(seconds));
        dialog.freshVCodeHint.setText(countdownStr);
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.freshVCodeHint.setVisibility(View.VISIBLE);
        dialog.errorView.setVisibility(View.INVISIBLE);
        dialog.resetVerifyCode();
        dialog.resendButton.performClick();
        dialog.resendButton.requestFocus();
        dialog.onLocked();
    }
}
