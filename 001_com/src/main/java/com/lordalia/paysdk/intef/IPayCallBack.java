package com.lordalia.paysdk.intef;

/**
 * The game's pay result listener, handed to PaySDK.pay.
 */
public interface IPayCallBack {

	/** The order was paid. */
	void onSDKPaySuccess(String orderId);

	/** The pay failed or was cancelled; msg says why. */
	void onSDKPayFailed(String msg);
}
