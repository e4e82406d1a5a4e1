/*
 * Keeps the dialog's rechargeService in step with the service binding. It is set from the binder
 * through IRechargeService.Stub.asInterface on connect and goes back to null on disconnect, so
 * callers must check it for null.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrario.homesdk.aidl.IRechargeService;

final class PhoneRechargeServiceConnection implements ServiceConnection {
    final PayPhoneDialogP4 dialog;

    PhoneRechargeServiceConnection(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.dialog.rechargeService = IRechargeService.Stub.asInterface(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.dialog.rechargeService = null;
    }
}
