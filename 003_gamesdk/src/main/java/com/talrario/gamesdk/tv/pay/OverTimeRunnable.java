/*
 * Logs a fixed message chosen by the integer type given at construction, and run has no other
 * effect. Types 1 to 9 each map to their own message at level 2. Any other value is logged with
 * its raw number at level 3.
 */
package com.talrario.gamesdk.tv.pay;

import com.talrario.gamesdk.common.GameLog;

public final class OverTimeRunnable implements Runnable {
	
	private int overTimeType;

	public OverTimeRunnable(int overTimeType) {
		this.overTimeType = overTimeType;
	}
	
	@Override
	public void run() {
		switch (overTimeType) {
		case 1:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.DEVICE_ACCESS", true, 2);
			break;
		case 2:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.SMS_0RMB_SEND_RESULTS", true, 2);
			break;
		case 3:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.PAYMENT_REQUEST", true, 2);
			break;
		case 4:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.PAY_POLICY_RES", true, 2);
			break;
		case 5:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_SMS_SEND_RESULTS", true, 2);
			break;
		case 6:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.SMS_VERIFICATION_CODE_NOTICE", true, 2);
			break;
		case 7:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_UI_CLOSE", true, 2);
			break;
		case 8:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_RETRY", true, 2);
			break;
		case 9:
			GameLog.log(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_UPDATE", true, 2);
			break;
		// Unmapped types, such as 0 or 10, land here so that the raw value still reaches the log
		// at the higher level.
		default:
			GameLog.log(this, "HomeSDK-->BillingSDK==>overTimeType ="+overTimeType, true, 3);
			break;
		}
		
	}

}
