/*
 * Keeps PayPhoneDialogP4's rechargeService field in step with the bound service: set to an
 * IRechargeService proxy on connect, null on disconnect.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrario.homesdk.aidl.IRechargeService;

final class RechargeServiceConnection implements ServiceConnection {
    final PayPhoneDialogP4 owner;

    RechargeServiceConnection(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // asInterface wraps the raw binder so rechargeService can be called through the AIDL
        // interface.
        this.owner.rechargeService = IRechargeService.Stub.asInterface(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // Code using rechargeService must allow for null, since it is cleared here whenever the
        // service goes away.
        this.owner.rechargeService = null;
    }
}
