package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

final class RetryDismissListener implements PayDialogCallback
{
    final SessionErrorCallback owner;

    RetryDismissListener(SessionErrorCallback paramSessionErrorCallback)
    {
        owner = paramSessionErrorCallback;
    }

    public final void onCancel()
    {
        owner.owner.dismiss();
    }

    /**
     * Retry repeats the pay click, so input is checked again before a new request.
     */
    public final void onRetry()
    {
        owner.owner.payButton.performClick();
    }
}
