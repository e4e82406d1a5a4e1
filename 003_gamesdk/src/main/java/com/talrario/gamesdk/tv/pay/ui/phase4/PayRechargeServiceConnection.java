/*
 * Keeps the phone dialog's rechargeService in step with the bind state of the recharge service.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrario.homesdk.aidl.IRechargeService;

/**
 * Callback called when a connection with the recharge service
 * has been established, or lost.
 */
final class PayRechargeServiceConnection implements ServiceConnection {
	final PayPhoneDialogP4 dialog;
	
	PayRechargeServiceConnection(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// The binder is wrapped as an IRechargeService proxy so the dialog can call it through the
		// AIDL interface.
		this.dialog.rechargeService = IRechargeService.Stub.asInterface(service);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// The field is cleared on disconnect, so callers must test for null before each use.
		this.dialog.rechargeService = null;
	}
}
