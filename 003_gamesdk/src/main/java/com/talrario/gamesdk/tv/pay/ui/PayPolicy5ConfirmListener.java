/*
 * Forwards clicks on the order dialog's confirm button to PayPolicy5Dialog.handleConfirm, which
 * holds all of the logic.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 定购页面 确定按钮处理入口
 *
 */
final class PayPolicy5ConfirmListener implements View.OnClickListener {
    final PayPolicy5Dialog owner;

    PayPolicy5ConfirmListener(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.handleConfirm();
    }
}
