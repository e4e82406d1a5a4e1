/*
 * Receives the SSO library's answer on the main looper for SsoTokenFetcher. Message 1 carries an
 * SSOManager, which is asked for a ticket for this package name, and the ticket is stored on the
 * fetcher. A non-empty ticket goes to the fetcher's callback as success. Any other message, a
 * RemoteException or an empty ticket reports failure with code 0.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.jsmcc.sso.SSOManager;

/**
 * 消息处理
 */
final class SsoMessageHandler extends Handler
{
	final SsoTokenFetcher fetcher;

	SsoMessageHandler(final SsoTokenFetcher fetcher,
			final Looper mainLooper)
	{
		super(mainLooper);
		this.fetcher = fetcher;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		GameLog.logDebug(this, "===CallSSO=msg.what===" + msg.what,
				BillingSDK.DEBUG);
		if (msg.what == 1)
		{
			fetcher.ssoManager = (SSOManager) msg.obj;
			try
			{
				// If accessTicket throws, token keeps its earlier value, which is null on a fresh
				// fetcher, so the failure branch runs.
				fetcher.token = fetcher.ssoManager
						.accessTicket("com.talrario.gamesdk");
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			if (!TextUtils.isEmpty(fetcher.token))
			{
				fetcher.callback.onValidationSuccess(fetcher.token, null);
				GameLog.logError(this,
						"==get cmtokenid successful==",
						BillingSDK.DEBUG);
			}
			else
			{
				fetcher.callback.onValidationFailed(0);
				GameLog.logError(this,
						"==get cmtokenid failed==" + fetcher.token,
						BillingSDK.DEBUG);
			}
		}
		else
		{
			fetcher.callback.onValidationFailed(0);
			GameLog.logError(this, "==get cmtokenid failed==", BillingSDK.DEBUG);
		}
	}
}
