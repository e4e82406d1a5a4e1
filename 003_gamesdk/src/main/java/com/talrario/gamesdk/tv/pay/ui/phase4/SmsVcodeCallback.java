/*
 * Query callback that sets the SMS code length on PayScanSmsDialog and hides the view passed in.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.QueryCallback;

final class SmsVcodeCallback implements QueryCallback {

    final PayScanSmsDialog dialog;
    private final View view;

    SmsVcodeCallback(PayScanSmsDialog scansmsdialog,
            View view1) {
        super();
        dialog = scansmsdialog;
        view = view1;
    }

    @Override
    public final void onRequest() {
        // onRequest uses a fixed length of 6.
        dialog.smsCodeLength = 6;
        dialog.setSmsCodeLength(dialog.smsCodeLength, "sms");
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(int i) {
        // onFailure takes the length from its argument and logs it. For example, 4 leads to
        // setSmsCodeLength(4, "sms").
        dialog.smsCodeLength = i;
        dialog.setSmsCodeLength(dialog.smsCodeLength, "sms");
        view.setVisibility(View.GONE);
        Log.d(
                "PayScanSmsDialog",
                (new StringBuilder("getVcodeInfo onGetSuccess"))
                        .append(dialog.smsCodeLength).toString());
    }
}
