/*
 * Listener given to the PayLoginDialog that LoginClickListener2 opens. Both the confirm and back
 * callbacks are empty, so the login dialog's outcome changes nothing in the VCode dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.DialogListener;

/**
 * DialogListener for the login dialog launched from this dialog.
 */
final class LoginDialogCallback2 implements DialogListener {
    final LoginClickListener2 owner;

    LoginDialogCallback2(LoginClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfrim(String errText, Context context2) {
    }

    @Override
    public void onBack() {
    }
}
