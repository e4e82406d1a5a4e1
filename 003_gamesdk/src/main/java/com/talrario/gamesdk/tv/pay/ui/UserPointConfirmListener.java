package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class UserPointConfirmListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    UserPointConfirmListener(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // refreshPasswordState sets pwdComplete, and nothing else happens until the password is
        // complete. The load dialog is created once and then reused.
        this.owner.refreshPasswordState();
        if (!this.owner.pwdComplete) {
            return;
        }
        if (this.owner.loadDialog == null) {
            this.owner.loadDialog = new PayLoadDialog(this.owner.context);
        }
        this.owner.loadDialog.show();
        this.owner.getSession();
    }
}
