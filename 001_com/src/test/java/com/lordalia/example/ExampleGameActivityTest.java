package com.lordalia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordalia.paylib.StvPay;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.intef.IPayCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExampleGameActivityTest {

	@After
	public void unpaid() {
		StvPay.setPaidForTest(false);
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
