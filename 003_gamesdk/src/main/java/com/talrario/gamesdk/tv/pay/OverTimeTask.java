/*
 * Logs which billing message timed out when run, chosen by the integer type given to its
 * constructor. Types 1 to 9 log the name of a BillingSdkCtrlMessage entry at debug level, and any
 * other value is logged as an error together with the number. It changes no state, so whatever
 * schedules it decides when a timeout fires.
 */
package com.talrario.gamesdk.tv.pay;

import com.talrario.gamesdk.common.GameLog;

/**
 * 超时消息任务
 *
 *
 */
public final class OverTimeTask implements Runnable{
	
	/**
	 * 超时类型（一个消息一种超时类型、不可重复）
	 */
	private int overTimeType;
	
	/**
	 * 超时任务标识
	 * 
	 * @param overTimeType
	 */
	public OverTimeTask(int overTimeType){
		// Stored as given with no range check; an unknown value only reaches the default branch.
		this.overTimeType=overTimeType;
	}
	
	@Override
	public void run() {
		switch (overTimeType) {
		 case 1:
			 GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.DEVICE_ACCESS", true);
				break;
			//0元通道短信发送结果
		 case 2:
			 GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.SMS_0RMB_SEND_RESULTS", true);
		case 3:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.PAYMENT_REQUEST", true);
			break;
		case 4:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.PAY_POLICY_RES", true);
			break;
		case 5:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_SMS_SEND_RESULTS", true);
			break;
		case 6:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.SMS_VERIFICATION_CODE_NOTICE", true);
			break;
		case 7:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_UI_CLOSE", true);
			break;
		case 8:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_RETRY", true);
			break;
		case 9:
			GameLog.logDebug(this, "overTimeType-->BillingSdkCtrlMessage.BILLING_UPDATE", true);
			break;
		default:
			GameLog.logError(this, "HomeSDK-->BillingSDK==>overTimeType =" + overTimeType, true);
			break;
		}

	}

}
