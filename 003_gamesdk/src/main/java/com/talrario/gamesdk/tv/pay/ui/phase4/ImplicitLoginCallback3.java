/*
 * Result callback for an implicit login started from a pay-order callback; it logs a failure, and
 * on success it stores the dialog's phone number as the bound number and then logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.common.UserDataStore;

final class ImplicitLoginCallback3
implements ObjectCallback {
    final PayOrderCallback outer;

    ImplicitLoginCallback3(PayOrderCallback payOrderCallback) {
        this.outer = payOrderCallback;
    }

    @Override
    public final void onError(int n) {
        // A failure only logs under the billing debug flag and stores nothing, so the saved bind
        // number stays as it was.
        this.outer.dialog.logDebug("=====implicit login failed=====", BillingSDK.DEBUG);
    }

    @Override
    public final void onSuccess(Object object) {
        Context context = this.outer.dialog.context;
        UserDataStore.saveBindNumberToSdcard(this.outer.dialog.phoneNumber);
        GameLog.log(this.outer.dialog, "=====implicit login success=====", BillingSDK.DEBUG, 2);
    }
}
