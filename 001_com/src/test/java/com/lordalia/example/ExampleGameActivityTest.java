package com.lordalia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.game.sdk.YTSDKManager;
import com.iflytek.ubplib.model.SDKParams;

import com.lordalia.paylib.StvPay;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.intef.IPayCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExampleGameActivityTest {

	@After
	public void unpaid() {
		StvPay.setPaidForTest(false);
		YTSDKManager.signInForTest(null, null);
	}

	private static ExampleGameActivity start(String channel) {
		return Robolectric.buildActivity(ExampleGameActivity.class,
				new Intent().putExtra(ExampleGameActivity.EXTRA_CHANNEL, channel)).setup().get();
	}

	@Test
	public void xunfeishsxPayReachesUbpWithTheChosenPayType() {
		ExampleGameActivity game = start("xunfeishsx");
		game.payButton.performClick();
		AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // WeChat Pay
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("screen after WeChat pay: " + game.status.getText());
		assertEquals("Pay failed: 支付失败", game.status.getText().toString());
		assertFalse(choice.isShowing());
		boolean reached = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UBP")) {
			reached |= item.msg.contains("pay failed:") && item.msg.contains("payType=" + SDKParams.WEIXINPAY);
		}
		assertTrue(reached);
	}

	@Test
	public void channelLoginShowsFailureThenTheSignedInUser() {
		ExampleGameActivity game = start("yanmen");
		game.loginButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Login failed", game.status.getText().toString());

		YTSDKManager.signInForTest("player7", "token7");
		game.loginButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("screen after login: " + game.status.getText());
		assertEquals("Logged in: player7", game.status.getText().toString());
	}

	@Test
	public void payOnDefaultChannelFailsUnpaidThenSucceedsWhenPaid() {
		ExampleGameActivity game = Robolectric.setupActivity(ExampleGameActivity.class);
		System.out.println("screen: " + game.status.getText() + " | button: " + game.payButton.getText());
		game.payButton.performClick();
		System.out.println("screen after pay: " + game.status.getText());
		assertEquals("Pay failed: unpaid", game.status.getText().toString());

		StvPay.setPaidForTest(true);
		game.payButton.performClick();
		System.out.println("screen after paid pay: " + game.status.getText());
		assertTrue(game.status.getText().toString().startsWith("Paid: EX"));
	}

	@Test
	public void payWithEmptyOrderIdStopsAtPaySDKsCheck() {
		ExampleGameActivity game = Robolectric.setupActivity(ExampleGameActivity.class);
		StvPay.setPaidForTest(true);
		final List<String> results = new ArrayList<>();
		PaySDK.pay(game, "", "6", new HashMap<String, String>(), new IPayCallBack() {
			@Override
			public void onSDKPaySuccess(String orderId) {
				results.add("paid " + orderId);
			}

			@Override
			public void onSDKPayFailed(String msg) {
				results.add("failed " + msg);
			}
		});
		assertEquals(0, results.size());
	}
}
