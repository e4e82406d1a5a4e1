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
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.model.PayInfoField;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part, as a game joins the pay SDK: init with its channel (the "channel" extra,
 * "stvpay" when absent), lifecycle forwarded, one item paid with the button, the result shown.
 */
public class ExampleGameActivity extends Activity {
	public static final String EXTRA_CHANNEL = "channel";

	TextView status;
	Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String channel = getIntent().getStringExtra(EXTRA_CHANNEL);
		PaySDK.init(this, channel == null ? "stvpay" : channel, GameEnum.MT2);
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
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(status);
		root.addView(payButton);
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
				status.setText("Paid: " + paidOrderId);
			}

			@Override
			public void onSDKPayFailed(String msg) {
				status.setText("Pay failed: " + msg);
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
