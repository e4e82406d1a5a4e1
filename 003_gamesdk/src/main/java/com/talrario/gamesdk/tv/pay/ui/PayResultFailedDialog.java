/*
 * Shows the payment-failed screen with the user's masked phone and the product's name, price,
 * brief, picture and service phone. The constructor also sets the shared pay result to 1 and
 * passes it to the SDK's onPayResult, so the result is reported when the dialog is built, before
 * it is shown. ResultFailedCloseListener handles the give-up button.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 支付失败界面.
 *
 */
public class PayResultFailedDialog extends BaseDialog {

	private Context context;
	// 用户状态
	private TextView statusView;
	// 商品图片
	private ImageView propPicView;
	// 商品名称
	private TextView paymentNameView;
	// 商品价格
	private TextView paymentPriceView;
	// 商品简介
	private TextView paymentBriefView;
	// 客服电话
	private TextView paymentTelView;
	// 放弃按钮
	private Button giveUpButton;
    // 回调接口
	ConfirmCancelCallback callback;
	private String chargePointId;
	private ChargePointInfo chargePointInfo;

	public PayResultFailedDialog(Context context, String chargePointId,
			ConfirmCancelCallback callback) {
		super(context, R.style.PayBaseDialog,
				R.layout.dialog_pay_result_failed, 1);
		this.context = context;
		this.chargePointId = chargePointId;
		// May be null; in that case the product views keep their layout contents and only a log
		// line is written.
		this.chargePointInfo = PayBillingManager
				.getmChargePointInfo(this.chargePointId);
		this.callback = callback;
		
		// 用户状态
		this.statusView = (TextView) getContentView().findViewById(
				R.id.tv_user_status);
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

		this.giveUpButton = (Button) getContentView().findViewById(
				R.id.btn_giveup);

		// The status line is set only for a stored number of exactly 11 characters; otherwise it
		// keeps its layout text.
		String phoneNumber = UserDataStore.getPhoneNumber(getContext());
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
			// Asset errors are logged and leave the image empty; the finally block closes the
			// stream if it was opened.
			try {
				String assetsPath = this.chargePointInfo.getProPicPath();
				ImageView ivIcon = (ImageView) findViewById(R.id.iv_payment);
				is = this.context.getAssets().open(assetsPath);
				ivIcon.setImageBitmap(BitmapFactory.decodeStream(is));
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
		} else {
			GameLog.log(this, "====mChargePointInfo is null!!!!!=======", true, 2);
		}
		
		this.giveUpButton.setOnClickListener(new ResultFailedCloseListener(this));

		// 支付失败后,调用支付结果回调接口onPayResult方法
		PayBillingManager.getmPayResultInfo().setPayResult(1);
		// Runs on every construction, including when chargePointInfo is null.
		TvHomeSDK.getHomeSDKCallBack().onPayResult(
				PayBillingManager.getmPayResultInfo());
	}
}
