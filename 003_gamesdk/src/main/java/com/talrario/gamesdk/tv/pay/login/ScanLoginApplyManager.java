/*
 * Requests the token for a scan-login QR code. applyToken stores the callback and queues message
 * 74 on PayBillingManager's send handler, carrying the device IMEI, MAC address and a request
 * time. parentMessage reads the outcome from message 202, because the constructor registers the
 * single instance as a billing listener. A "600000" result passes the token to onResult, and every
 * other outcome ends with onFinish, which carries no error code.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ScanLoginApplyTokenReq;
import com.talrario.billingsdk.domain.resp.ScanLoginApplyTokenResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

/**
 * @ClassName: ScanLoginApplyManager
 * @Description: 申请二维码
 */
public final class ScanLoginApplyManager implements BillingMessageListener
{
	private Context context;
	//回调
	private FinishCallback callback;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private ScanLoginApplyManager(Context context)
	{
		PayBillingManager.getInstance().addBillingMessageListener(this);
		this.context = context;
	}

	private static ScanLoginApplyManager instance;

	/**
	 * Only the context from the first call is kept; later ones are ignored.
	 */
	public synchronized static ScanLoginApplyManager getInstance(Context context)
	{
		if (null == instance)
		{
			instance = new ScanLoginApplyManager(context);
		}
		return instance;
	}

	/**
	 * 申请
	 * 
	 * @param callback
	 *            回调 The callback.
	 */
	public void applyToken(final FinishCallback callback)
	{
		// Stored before sending so the asynchronous reply reaches this caller; a second applyToken
		// before the reply replaces it, and only the newest callback is answered.
		this.callback = callback;

		ScanLoginApplyTokenReq applyTitReq = new ScanLoginApplyTokenReq();
		String macAddress = NetworkUtil.getMacAddr(context);
		String imei = LogReportUtil.getimeiString(context);
		applyTitReq.setImei(imei);
		applyTitReq.setMac(macAddress);
		GameLog.logDebug(this, "==imei==" + imei + " ==mac==" + macAddress,
				BillingSDK.DEBUG);
		applyTitReq.setTimeStamp(DateUtil.getRequestTime());
		Message message = Message.obtain();
		message.what = 74;
		message.obj = applyTitReq;
		PayBillingManager.getSendBillingHandler().sendMessage(message);
	}

	@Override
	public void parentMessage(Message message)
	{
		GameLog.logDebug(this, "==msg.what==" + message.what, BillingSDK.DEBUG);
		switch (message.what)
		{
		case 202:
			// When arg1 is not 1, no result object is read and the caller just gets onFinish.
			if (message.arg1 == 1)
			{
				ScanLoginApplyTokenResult result = ((ScanLoginApplyTokenResult) message.obj);
				if ("600000".equals(result.getResultCode()))
				{
					callback.onResult(result.getToken());
				}
				else
				{
					String errorCode = result.getResultCode();
					int resultCode = Integer.parseInt(errorCode);
					callback.onFinish();
				}
			}
			else
			{
				callback.onFinish();
			}
			break;

		default:
			break;
		}
	}
}
