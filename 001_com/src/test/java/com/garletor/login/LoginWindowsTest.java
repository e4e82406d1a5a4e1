package com.garletor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletor.fulibaoandroidsdk.ILoginResult;
import com.garletor.fulibaoandroidsdk.IPayInputPwdOver;
import com.garletor.net.NetClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.garletor.LoginServer;

/** The login SDK's windows against the stand-in login server. */
@RunWith(RobolectricTestRunner.class)
public class LoginWindowsTest {
	private static LoginServer server;
	private Activity activity;
	private String[] result;

	private final ILoginResult listener = new ILoginResult() {
		@Override
		public void onLoginResult(String uid, String token, int code, String message) {
			result = new String[] { uid, token, String.valueOf(code), message };
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		server = new LoginServer();
		server.addApp("app1", "key1");
		server.addUser("13800000001", "secret");
		server.addUser("13800000002", "secret", "Warrior", "g1", "Mage", "g2");
		System.setProperty(NetClient.SERVER_SETTING, server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("FULIBAO_APPID", "app1");
		metaData.putString("FULIBAO_APPKEY", "key1");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
	}

	@Test
	public void passwordLoginHandsTheUserToTheGame() throws Exception {
		logIn("13800000001");
		assertEquals("u13800000001", result[0]);
		assertNotNull(result[1]);
		assertEquals("0", result[2]);
	}

	@Test
	public void emptyPhoneShowsTheWindowsErrorAndAsksNothing() throws Exception {
		new LoginWindow().show(activity, listener);
		View window = shown();
		find(window, "手机号").setText("");
		find(window, "密码").setText("secret");
		int toasts = ShadowToast.shownToastCount();
		find(window, "登录").performClick();
		waitFor(300);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertNull(result);
	}

	@Test
	public void chooserHandsBackTheChosenGameAccount() throws Exception {
		logIn("13800000002");
		assertNull(result);
		View chooser = shown();
		find(chooser, "Mage").performClick();
		find(chooser, "进入游戏").performClick();
		waitFor(5000);
		assertEquals("g2", result[0]);
		assertNotNull(result[1]);
		assertEquals("0", result[2]);
	}

	@Test
	public void passwordDialogHandsOnSixDigits() {
		final String[] typed = new String[1];
		new PasswordDialog().show(activity, new IPayInputPwdOver() {
			@Override
			public void onInputPwdOver(String password) {
				typed[0] = password;
			}
		});
		TextView input = find(shown(), "6位数字");
		input.setText("12345");
		assertNull(typed[0]);
		input.setText("123456");
		assertEquals("123456", typed[0]);
	}

	private void logIn(String phone) throws Exception {
		new LoginWindow().show(activity, listener);
		View window = shown();
		find(window, "手机号").setText(phone);
		find(window, "密码").setText("secret");
		find(window, "登录").performClick();
		waitFor(5000);
	}

	/** Runs the main thread until a result comes or the time is up. */
	private void waitFor(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; result == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The window shown last; prints what it shows. */
	private static View shown() {
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("window:" + texts);
		return root;
	}

	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			texts.append(" [").append(text.getText().length() > 0 ? text.getText() : text.getHint()).append(']');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** The first view on show whose text or hint is label. */
	private static TextView find(View view, String label) {
		if (view instanceof TextView && view.isShown() && (label.equals(((TextView) view).getHint() + "")
				|| label.contentEquals(((TextView) view).getText()))) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
