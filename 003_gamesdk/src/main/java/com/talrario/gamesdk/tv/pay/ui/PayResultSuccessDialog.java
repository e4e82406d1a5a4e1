/*
 * Shows the payment-success screen with the user's masked phone, the product details and a success
 * message that names the product, and starts a countdown. The constructor schedules
 * ResultSuccessCountdownTask every second with countdownSeconds set to 4. After restoring the
 * context, it sets the shared pay result to 0 and calls the SDK's onPayResult, so the result is
 * reported at construction. The back key cancels the timer, dismisses the dialog and clears the
 * system-key and paying flags.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 支付成功界面.
 *
 */
public class PayResultSuccessDialog extends BaseDialog {

	private Context context;
	/**
	 * Countdown template read from resources once, in the constructor.
	 */
	String countdownText;

	Timer countdownTimer;

	int countdownSeconds = 0;

	TextView countdownView;

	private Button backButton;
	// 商品图片
	private ImageView propPicView;
	// 商品名称
	private TextView paymentNameView;
	// 商品价格
	private TextView paymentPriceView;
	// 商品简介
	private TextView paymentBriefView;
	// 客服热线
	private TextView paymentTelView;
	// 用户状态
	private TextView statusView;
	// 支付结果信息
	private TextView payResultInfoView;

	private String chargePointId;

	private ChargePointInfo chargePointInfo;

	Handler countdownHandler = new ResultSuccessHandler(this);

	public PayResultSuccessDialog(Context context, String chargePointId) {
		super(context, R.style.PayBaseDialog,
				R.layout.dialog_pay_result_success, 1);
		this.context = context;
		this.chargePointId = chargePointId;
		this.chargePointInfo = PayBillingManager
				.getmChargePointInfo(this.chargePointId);
		// Paired with restoreContext near the end of the constructor, which comes before the
		// result callback.
		PluginResourceHelper.hookContext(this.context);
		// 用户状态
		this.statusView = (TextView) getContentView().findViewById(
				R.id.tv_user_status);
		// 返回按钮
		this.backButton = (Button) getContentView().findViewById(
				R.id.btn_back);
		// 商品图片
		this.propPicView = (ImageView) getContentView().findViewById(
				R.id.iv_payment);
		// 商品名
		this.paymentNameView = (TextView) getContentView().findViewById(
				R.id.tv_payment_name);
		// 商品价格
		this.paymentPriceView = (TextView) getContentView().findViewById(
				R.id.tv_payment_price);
		// 商品简介
		this.paymentBriefView = (TextView) getContentView().findViewById(
				R.id.tv_payment_brief);
		// 客服电话
		this.paymentTelView = (TextView) getContentView().findViewById(
				R.id.tv_payment_tel);
		// 支付结果信息
		this.payResultInfoView = (TextView) getContentView().findViewById(
				R.id.tv_pay_result_info);
		// 设置倒计时
		this.countdownView = (TextView) getContentView().findViewById(
				R.id.tv_pay_result_countdown);
		this.countdownText = this.context.getResources().getString(
				R.string.dialog_pay_result_countdown);
		// Initial countdown value, set before the timer starts.
		this.countdownSeconds = 4;

		String phoneNumber = UserDataStore.getPhoneNumber(getContext());
		// The status line is set only for a stored number of exactly 11 characters.
		if ((phoneNumber != null) && (phoneNumber.length() == 11)) {
			this.statusView.setText(StringUtil.maskPhone(phoneNumber));
		}

		// 为ImageView设置图片，设置商品名称，设置商品价格，设置商品简介，设置商品热线各项
		if (this.chargePointInfo != null) {
			// 设置商品名称
			this.paymentNameView.setText(this.chargePointInfo.getPropsName());
			// 设置商品单价
			Resources res = this.context.getResources();
			String priceText = res
					.getString(R.string.payment_purpase_price);
			// The price template gets the price converted to a string and the total fee as its two
			// arguments.
			this.paymentPriceView.setText(String.format(priceText,
					String.valueOf(this.chargePointInfo.getPropsPrice()),
					this.chargePointInfo.getTotalFee()));
			// 设置商品简介
			this.paymentBriefView.setText(this.chargePointInfo.getPropsBrief());
			// 加载商品图片
			InputStream is = null;
			try {
				String assetsPath = this.chargePointInfo.getProPicPath();
				// The picture is loaded only for a non-empty path; an asset error is logged and
				// leaves the image empty.
				if (assetsPath != null && assetsPath.length() > 0) {
					is = this.context.getAssets().open(assetsPath);
					this.propPicView.setImageBitmap(BitmapFactory.decodeStream(is));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// 设置电话
			this.paymentTelView.setText(this.chargePointInfo.getServiceTel());
			// 设置支付成功信息
			this.payResultInfoView.setText(String.format(this.context
					.getResources().getString(
							R.string.dialog_pay_result_success_info),
					this.chargePointInfo.getPropsName()));
		} else {
			// Without charge point info, the product views and result message keep their layout
			// contents.
			logDebug(
					"======mChargePointInfo is null====",
					true);
		}

		this.backButton.setOnClickListener(new ResultSuccessCloseListener(this));

		// The first run is immediate (delay 0), then the task repeats every 1000 ms on the Timer's
		// thread; onBackPressed cancels it.
		this.countdownTimer = new Timer();
		ResultSuccessCountdownTask countdownTask =
                new ResultSuccessCountdownTask(PayResultSuccessDialog.this);
		this.countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);

		PluginResourceHelper.restoreContext(this.context);
		
		// 支付成功后,调用支付结果回调接口onPayResult方法
		PayBillingManager.getmPayResultInfo().setPayResult(0);
		// Result 0 is reported here, at construction time, not when the dialog is shown or closed.
		TvHomeSDK.getHomeSDKCallBack().onPayResult(
				PayBillingManager.getmPayResultInfo());
	}
	
	@Override
	public void onBackPressed() {
		 // The timer is cancelled before dismiss so no further ticks are scheduled for the closed
		 // dialog.
		 countdownTimer.cancel();
		 dismiss();
         // Clears the system-key flag in OPD_Agent and the SDK's paying flag after the dialog
         // closes.
         OPD_Agent.setIsSystemKeyEvent(false);
         TvHomeSDK.setIsPaying(false);
	}
}
