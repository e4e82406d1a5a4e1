/*
 * Listener given to the PayLoginDialog that LoginLauncherClickListener opens; its confirm and back
 * callbacks return without acting, so neither login outcome changes the pay dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.DialogListener;

final class LoginDialogCallback implements DialogListener {
    final LoginLauncherClickListener owner;

    LoginDialogCallback(LoginLauncherClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfrim(String msisdn, Context context) {
    }

    @Override
    public final void onBack() {
    }
}
