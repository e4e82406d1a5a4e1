/*
 * Starts payment from the order dialog. It runs checkInput for kinds 3 and 0 and continues only if
 * the SMS code, phone and phone-check flags are all true.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 定购页面 处理计费扣费入口
 */
final class PayPolicy5PayListener implements View.OnClickListener {
    final PayPolicy5Dialog owner;

    PayPolicy5PayListener(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayPolicy5Dialog.checkInput(owner, 3);
        PayPolicy5Dialog.checkInput(owner, 0);
        if ((!owner.smsCodeValid) || (!owner.phoneValid) || (!owner.phoneNumberChecked))
            return;
        // Disabling the confirm button keeps further clicks from submitting again while this
        // payment runs.
        owner.mConfirm.setClickable(false);
        if (owner.progressDialog == null)
            owner.progressDialog = new PayLoadDialog(owner.context);
        owner.progressDialog.show();
        PayPolicy5Dialog.submitPayment(owner);
    }
}
