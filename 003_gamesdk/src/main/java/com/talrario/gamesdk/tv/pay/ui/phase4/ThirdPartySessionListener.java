/*
 * Receives the third-party session result: on success the session string is logged and handed to
 * onSession; on error the code is logged, any showing loading dialog is closed and showError
 * displays the code.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.TextResultCallback;

final class ThirdPartySessionListener implements TextResultCallback {
    final PayVCodeDialog dialog;

    ThirdPartySessionListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onError(int i) {
        GameLog.log(this.dialog, "getThridPartySession failed: " + i,
                true, 2);
        if (this.dialog.loadingDialog != null
                && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        PayVCodeDialog.showError(this.dialog, i);
    }

    @Override
    public final void onSuccess(String str) {
        GameLog.log(this.dialog, "getThridPartySession success: " + str,
                true, 2);
        PayVCodeDialog.onSession(this.dialog, str);
    }
}
