package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.BalanceCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * Shows the loaded balance in balanceText. On failure it only logs, and the text keeps its
 * previous value.
 */
final class UserBalanceCallback implements BalanceCallback {
    final PayUserPointDialog owner;

    UserBalanceCallback(PayUserPointDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onBalanceLoaded(String balance) {
        this.owner.logDebug("========getUserBalance successful========", Boolean.TRUE);
        // The string lookup and setText happen between acquire and release.
        UserSessionGuard.acquire(this.owner.context7);
        this.owner.balanceText.setText(String.format(this.owner.context7.getResources().getString(R.string.dialog_pay_usercenter_user_balance), new Object[]{balance}));
        UserSessionGuard.release(this.owner.context7);
    }

    @Override
    public final void onBalanceFailed() {
        this.owner.logDebug("========getUserBalance failed=======", Boolean.TRUE);
    }
}
