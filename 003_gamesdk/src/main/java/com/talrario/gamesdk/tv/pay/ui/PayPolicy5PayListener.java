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
        // Input is collected first, and both checks run before the three flags are read.
        owner.collectInput();
        owner.checkInput(3);
        owner.checkInput(0);
        if ((!owner.inputsReady) || (!owner.firstInputValid) || (!owner.secondInputValid))
            return;
        // Disabled before billing starts so a second click cannot start billing again. It is not
        // re-enabled here.
        owner.payButton.setClickable(false);
        // The loading dialog is created on first use and reused after that.
        if (owner.loadDialog == null)
            owner.loadDialog = new PayLoadDialog(owner.context);
        owner.loadDialog.show();
        owner.startBilling();
    }
}
