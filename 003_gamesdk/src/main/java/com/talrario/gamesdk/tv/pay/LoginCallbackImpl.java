/*
 * Handles the outcome of a login started through PayController. On failure it reports the result
 * with the phone number the controller already holds. On success it reports the msisdn, or an
 * empty string if the msisdn is not a valid phone number. A valid msisdn is also stored on the
 * controller and saved to the sdcard if no bind number is saved there yet.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.UserDataStore;

final class LoginCallbackImpl implements StatusCallback {
	/**
	 * Controller whose spreadChannel and phoneNumber are read for every report, and whose
	 * phoneNumber is overwritten on a successful login with a valid number.
	 */
	final PayController manager;

	LoginCallbackImpl(PayController controller) {
		this.manager = controller;
	}

	@Override
	public final void onStatus(int code) {
		GameLog.log(this, "\u767b\u9646\u5931\u8d25", BillingSDK.DEBUG, 2);
		PayController.reportLoginResult(this.manager, this.manager.spreadChannel, this.manager.phoneNumber);
	}

	@Override
	public final void onMessage(String msisdn) {
		GameLog.log(this, "\u767b\u9646\u6210\u529f", BillingSDK.DEBUG, 2);
		// An invalid msisdn leaves the controller's phoneNumber unchanged and reports an empty
		// number instead.
		if (NetworkUtil2.isValidPhoneNumber(msisdn)) {
			this.manager.phoneNumber = msisdn;
			PayController.reportLoginResult(this.manager, this.manager.spreadChannel, this.manager.phoneNumber);
			GameLog.log(this, "is PhoneNumberOK", BillingSDK.DEBUG, 2);
		} else {
			PayController.reportLoginResult(this.manager, this.manager.spreadChannel, "");
		}

		// Only the first valid number is persisted. Once a bind number exists, later logins do not
		// overwrite it, even with a different msisdn.
		if (NetworkUtil2.isValidPhoneNumber(msisdn) && UserDataStore.readBindNumberFromSdcard() == null) {
			Context context = this.manager.context;
			UserDataStore.saveBindNumberToSdcard(msisdn);
		}

	}
}
