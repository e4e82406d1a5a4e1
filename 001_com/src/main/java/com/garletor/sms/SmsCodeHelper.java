package com.garletor.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.garletor.callback.SmsCodeCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the 4-digit verification code out of incoming SMS and hands each new one to the callback. */
public final class SmsCodeHelper {
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

	private Context context;
	private BroadcastReceiver receiver;
	private String lastCode;

	public void register(Context context, final SmsCodeCallback callback) {
		this.context = context;
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
					Matcher matcher = CODE.matcher(sms.getMessageBody());
					if (matcher.find() && !matcher.group().equals(lastCode)) {
						lastCode = matcher.group();
						callback.onCodeReceived(lastCode);
					}
				}
			}
		};
		context.registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
	}

	/** Forgets the last code, so that a code asked for again is filled in again. */
	public void reset() {
		lastCode = null;
	}

	public void unregister() {
		context.unregisterReceiver(receiver);
	}
}
