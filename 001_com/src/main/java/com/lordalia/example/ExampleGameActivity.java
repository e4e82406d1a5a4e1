package com.lordalia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.model.PayInfoField;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part, as a game joins the pay SDK: attachBaseContext and init with its channel (the
 * "channel" extra, "stvpay" when absent), lifecycle forwarded, channel login and one item paid with
 * the buttons, the results shown on the UI thread (a channel may answer on another).
 */
public class ExampleGameActivity extends Activity {
	public static final String EXTRA_CHANNEL = "channel";

	TextView status;
	Button payButton;
	Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String channel = getIntent().getStringExtra(EXTRA_CHANNEL);
		channel = channel == null ? "stvpay" : channel;
		PaySDK.attachBaseContext(channel, getApplication(), this);
		PaySDK.init(this, channel, GameEnum.MT2);
		PaySDK.onActivityCreate(this);

		status = new TextView(this);
		status.setTextSize(24);
		status.setText("Channel " + PaySDK.getChannel() + ": ready");
		payButton = new Button(this);
		payButton.setText("Buy 60 gems (6)");
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay("EX" + System.currentTimeMillis());
			}
		});
		loginButton = new Button(this);
		loginButton.setText("Log in");
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(status);
		root.addView(payButton);
		root.addView(loginButton);
		setContentView(root);
	}

	void pay(String orderId) {
		Map<String, String> info = new HashMap<>();
		info.put(PayInfoField.PRODUCT_ID, "gems_60");
		info.put(PayInfoField.PRODUCT_NAME, "60 gems");
		info.put(PayInfoField.PRODUCT_DESC, "60 gems for the example game");
		info.put(PayInfoField.DEVELOPERS, "Example developer");
		info.put(PayInfoField.APP_NAME, "Example game");
		info.put(PayInfoField.USER_ID, "player1");
		info.put(PayInfoField.SERVER_ID, "1");
		info.put(PayInfoField.BACK_INFO, orderId);
		status.setText("Paying " + orderId + " ...");
		PaySDK.pay(this, orderId, "6", info, new IPayCallBack() {
			@Override
			public void onSDKPaySuccess(String paidOrderId) {
				show("Paid: " + paidOrderId);
			}

			@Override
			public void onSDKPayFailed(String msg) {
				show("Pay failed: " + msg);
			}
		});
	}

	void login() {
		status.setText("Logging in ...");
		PaySDK.onLogin(this, new ILoginCompleted() {
			@Override
			public void loginCompleted(boolean isGuest, String uid, String uid2, String token) {
				show("Logged in: " + uid);
			}

			@Override
			public void loginFailed() {
				show("Login failed");
			}
		});
	}

	private void show(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				status.setText(text);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		PaySDK.onActivityResume(this);
	}

	@Override
	protected void onPause() {
		PaySDK.onActivityPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		PaySDK.onActivityStop(this);
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PaySDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		PaySDK.onGameExit(this);
		super.onBackPressed();
	}
}
