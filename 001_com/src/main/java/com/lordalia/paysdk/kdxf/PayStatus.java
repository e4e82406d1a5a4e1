package com.lordalia.paysdk.kdxf;

/**
 * Readiness of the iFlytek channels: the app-level prepare and the activity-level pay init must
 * both have succeeded before a pay may start.
 */
public class PayStatus {
	private boolean appInit;
	private boolean payInit;

	public void appInit(boolean success) {
		appInit = success;
	}

	public void payInit(boolean success) {
		payInit = success;
	}

	public boolean canPay() {
		return appInit && payInit;
	}
}
