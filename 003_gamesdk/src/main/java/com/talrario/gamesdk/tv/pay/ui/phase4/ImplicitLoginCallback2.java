/*
 * Result callback for the implicit auth started by ImplicitLoginRunnable, which reaches
 * PayPicVcodeDialog through PayPicVcodeResultCallback. Failure only logs. Success saves the
 * dialog's mobile number with saveBindNumberToSdcard and then logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.common.UserDataStore;

final class ImplicitLoginCallback2 implements ObjectCallback {
    final ImplicitLoginRunnable parent;

    ImplicitLoginCallback2(ImplicitLoginRunnable implicitloginrunnable) {
        super();
        parent = implicitloginrunnable;
    }

    @Override
    public final void onError(int i) {
        parent.callback.dialog.logDebug("=====implicit login failed=====", Boolean.valueOf(true));
    }

    @Override
    public final void onSuccess(Object obj) {
        Context context = parent.callback.dialog.context;
        // Once this number is stored, a later ImplicitLoginRunnable run reads a non-null bind
        // number and skips implicitAuth.
        UserDataStore.saveBindNumberToSdcard(parent.callback.dialog.mobileNumber);
        parent.callback.dialog.logDebug("=====implicit login success=====", Boolean.valueOf(true));
    }
}
