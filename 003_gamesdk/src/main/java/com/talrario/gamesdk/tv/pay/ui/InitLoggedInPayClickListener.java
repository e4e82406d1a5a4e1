package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

// The login-pay button of a logged-in user pays with the saved login.
final class InitLoggedInPayClickListener implements View.OnClickListener {
    final PayInitDialog owner;

    InitLoggedInPayClickListener(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PayInitDialog.loginPay(owner);
    }
}
