/*
 * Keeps owner.rechargeService in step with the binding. It wraps the binder as IRechargeService on
 * connect and clears it on disconnect, so RechargeClickListener's null check tells whether a call
 * is possible.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrario.homesdk.aidl.IRechargeService;

/**
 * 和充值服务的连接
 *
 */
final class RechargeServiceConnection implements ServiceConnection {
    final PayUserPointDialog owner;

    RechargeServiceConnection(PayUserPointDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onServiceConnected(ComponentName name,
                                         IBinder binder) {
        owner.rechargeService = IRechargeService.Stub
                .asInterface(binder);
    }

    @Override
    public final void onServiceDisconnected(
            ComponentName name) {
        owner.rechargeService = null;
    }
}
