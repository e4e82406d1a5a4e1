package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 支付超时对话框按钮的点击监听器
 * 
 * @ClassName: PayTimeoutConfirmListener
 * 
 */
final class PayTimeoutConfirmListener implements View.OnClickListener {
    private final PayTimeoutDialog dialog;

    PayTimeoutConfirmListener(final PayTimeoutDialog payTimeoutDialog) {
        super();
        dialog = payTimeoutDialog;
    }

    @Override
    public final void onClick(View v) {
        // callback must be non-null, and it runs before the dialog closes.
        dialog.callback.run();
        dialog.dismiss();
    }
}
