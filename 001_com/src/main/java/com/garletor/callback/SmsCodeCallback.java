package com.garletor.callback;

/** Gets the verification code that SmsCodeHelper read from an incoming SMS. */
public interface SmsCodeCallback {
	void onCodeReceived(String code);
}
