package com.lordalia.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The example game on channel xunfeimigu: the pay goes to 003's HomeSDK, and its result to the game's IPayCallBack. */
@RunWith(HomeSdkTableRunner.class)
public class XunFeiMiGuPayTest {

	@Test
	public void xunfeimiguHandsThePayToHomeSDKAndItsResultComesBack() throws Exception {
		// discovery, the home servers and the update server stay on this machine
		System.setProperty("gamesdk.discovery.group", "127.0.0.1");
		System.setProperty("gamesdk.discovery.broadcast", "127.0.0.1");
		for (String server : new String[]{"homesdk.portal.url", "homesdk.campaign.url", "homesdk.game.url", "sdk.update.url"}) {
			System.setProperty(server, "http://127.0.0.1:9");
		}
		ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class,
				new Intent().putExtra(ExampleGameActivity.EXTRA_CHANNEL, "xunfeimigu")).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("screen: " + game.status.getText());
		game.payButton.performClick();
		// the SDK's verify-code pay screen for the channel's billing point opens with its number pad:
		// the first Back closes the pad, the second asks whether to give up; the player does
		PayVCodeDialog pay = await(PayVCodeDialog.class);
		pay.onBackPressed();
		pay.onBackPressed();
		await(PayGiveUpDialog.class).findViewById(R.id.btn_confirm).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("screen after pay: " + game.status.getText());
		assertEquals("Pay failed: 支付取消", game.status.getText().toString());
	}

	private static <T extends Dialog> T await(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (type.isInstance(dialog) && dialog.isShowing()) {
					return type.cast(dialog);
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
