/*
 * Posted one second after a successful picture-code payment. It starts implicit auth with the
 * dialog's mobile number only when no bind number is stored, and it saves that number as another
 * phone number in every case.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayAccountManager;
import com.talrario.gamesdk.common.UserDataStore;

final class ImplicitLoginRunnable implements Runnable {

    final PayPicVcodeResultCallback callback;

    ImplicitLoginRunnable(PayPicVcodeResultCallback payPicVcodeResultCallback) {
        super();
        callback = payPicVcodeResultCallback;
    }

    @Override
    public final void run() {
        // A stored bind number skips auth, but the saveOtherPhoneNumber call below still runs.
        if (UserDataStore.readBindNumberFromSdcard() == null) {
            PayAccountManager.getInstance().implicitAuth(callback.dialog.mobileNumber,
                    new ImplicitLoginCallback2(this));
        }
        UserDataStore.saveOtherPhoneNumber(callback.dialog.context, callback.dialog.mobileNumber);
    }
}
