/*
 * Fills the user point dialog's balance text from the balance result. The integer passed to
 * onError is formatted into dialog_pay_usercenter_user_balance, and onSuccess only writes a log
 * line.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class UserBalanceCallback implements ResultCallback {
    final PayUserPointDialog owner;

    UserBalanceCallback(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(int balance) {
        this.owner.logDebug("========getUserBalance successful========", Boolean.TRUE);
        PluginResourceHelper.hookContext(this.owner.context);
        // The format string is read while hookContext is active, and the context is restored right
        // after setText.
        this.owner.balanceText.setText(String.format(this.owner.context.getResources().getString(R.string.dialog_pay_usercenter_user_balance), balance));
        PluginResourceHelper.restoreContext(this.owner.context);
    }

    @Override
    public final void onSuccess() {
        this.owner.logDebug("========getUserBalance failed=======", Boolean.TRUE);
    }
}
