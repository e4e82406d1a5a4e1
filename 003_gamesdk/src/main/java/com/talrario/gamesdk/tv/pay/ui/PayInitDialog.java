/*
 * Builds and drives the payment-start dialog for one charge point. The constructor reads the
 * ChargePointInfo for the property id and fills the item, price, picture, service phone and
 * version views. It then picks the login button's text and click listener from the loggedIn flag.
 * loginPay hides the dialog and either authenticates a saved phone number or opens PayLoginDialog.
 * Back press and showGiveUpDialog only hide the dialog, while dismiss, also reached from
 * onInstallConfirmed, unregisters and releases TvInstallCenter.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayInitDialog extends BaseDialog implements InstallListener {

	/**
	 * Looked up from PayBillingManager by propertyId in the constructor; its getters fill every
	 * payment text view and give the asset path of the picture.
	 */
	private ChargePointInfo chargeInfo;

	/**
	 * Package-visible; static loginPay reads it when opening PayLoginDialog.
	 */
	String propertyId;

	Context context;

	private Button phonePayButton;

	private Button loginPayButton;

	private Button backButton;

	private TextView userStatus;

	private TextView payIcon;

	/**
	 * Set once in the constructor, where it only selects the login button's texts and listener;
	 * nothing reads it afterwards.
	 */
	private boolean loggedIn;

	private TextView loginPayInfo;

	private TextView paymentTel;

	private TextView paymentPrice;

	private TextView paymentName;

	private TextView paymentBrief;

	private TextView installClientInfo;

	private TextView versionText;

	/**
	 * Package-visible so static loginPay can read its state and store the unremind value as 1 or
	 * 0.
	 */
	CheckBox remindCheck;

	/**
	 * All view setup happens here, so propertyId must already have a charge point in
	 * PayBillingManager, because its getters are called right away.
	 */
	public PayInitDialog(Context context, String propertyId, boolean loggedIn) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_init, 1);
		this.context = context;
		this.propertyId = propertyId;
		chargeInfo = PayBillingManager.getmChargePointInfo(this.propertyId);

		this.loggedIn = loggedIn;
		// Resources stay switched for every view lookup and string read until restoreContext at
		// the end; keep new resource reads between the two calls.
		PluginResourceHelper.hookContext(this.context);
		GameLog.log(this, "=mPropertyId=" + this.propertyId, true,
				2);

		payIcon = (TextView) getContentView().findViewById(
				R.id.tv_pay_icon);
		payIcon.setVisibility(View.VISIBLE);
		userStatus = (TextView) getContentView().findViewById(
				R.id.tv_user_status);
		paymentName = (TextView) getContentView().findViewById(
				R.id.tv_payment_name);
		paymentPrice = (TextView) getContentView().findViewById(
				R.id.tv_payment_price);
		paymentBrief = (TextView) getContentView().findViewById(
				R.id.tv_payment_brief);
		paymentTel = (TextView) getContentView().findViewById(
				R.id.tv_payment_tel);
		paymentName.setText(chargeInfo.getPropsName());
		// The payment_purpase_price format gets two arguments in order: the props price turned
		// into a string, then the total fee.
		paymentPrice.setText(String.format(context.getResources().getString(
				R.string.payment_purpase_price), chargeInfo.getPropsPrice()+"", chargeInfo.getTotalFee()));
		paymentBrief.setText(chargeInfo.getPropsBrief());

		// A missing or unreadable asset raises IOException, which is only printed, so the dialog
		// still opens with the layout's own image. The finally closes the stream even when
		// decoding throws.
		try {
			String proPicPath = chargeInfo.getProPicPath();
			InputStream picStream = this.context.getAssets().open(proPicPath);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(picStream);
			} finally {
				picStream.close();
			}
			ImageView payment = (ImageView) findViewById(R.id.iv_payment);
			payment.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

		paymentTel.setText(chargeInfo.getServiceTel());
		backButton = (Button) getContentView().findViewById(
				R.id.btn_back);
		phonePayButton = (Button) getContentView().findViewById(
				R.id.btn_phone_pay);
		loginPayButton = (Button) getContentView().findViewById(
				R.id.btn_login_pay);
		loginPayButton.setFocusable(true);
		loginPayButton.setFocusableInTouchMode(true);
		// Both focus requests are made so login pay is the first focused button, in touch mode as
		// well.
		loginPayButton.requestFocus();
		loginPayButton.requestFocusFromTouch();
		loginPayInfo = (TextView) getContentView().findViewById(
				R.id.loginpay_info);
		installClientInfo = (TextView) getContentView().findViewById(
				R.id.tv_install_client_info);

		remindCheck = (CheckBox)getContentView().findViewById(R.id.cb_unremind);
		// Any non-zero stored value shows as checked; loginPay writes the box back as 1 or 0.
		remindCheck.setChecked(UserDataStore.getUnremind(context) != 0);

		versionText = (TextView) getContentView().findViewById(R.id.tv_version);
		versionText.setText(context.getResources().getString(
				R.string.sdkversion));

		// Not logged in: the button and hints use the _1 strings, and a click goes to
		// InitLoginListener.
		if (!this.loggedIn) {
			loginPayButton
					.setText(R.string.dialog_pay_install_client_btn_loginpay_1);
			installClientInfo
					.setText(R.string.dialog_pay_install_client_login_1);
			loginPayInfo
					.setText(R.string.dialog_pay_install_client_btn_loginpay_info_1);
			loginPayButton.setOnClickListener(new InitLoginListener(this));
		} else {
			String loginUserId = PayBillingManager.getmPayCommonConstant()
					.getLoginUserId();
			loginPayButton
					.setText(R.string.dialog_pay_install_client_btn_loginpay_2);
			// An 11-character user id is masked by StringUtil.maskPhone and shown in the user-name
			// text. Any other id, null included, gets the generic logged-in text with its compound
			// drawables removed. Both cases hide the pay icon and user status.
			if (loginUserId != null && loginUserId.length() == 11) {
				installClientInfo
				.setText(String.format(context.getResources().getString(
						R.string.dialog_pay_usercenter_user_name),
						StringUtil.maskPhone(loginUserId)));

				payIcon.setVisibility(View.INVISIBLE);
				userStatus.setVisibility(View.GONE);
			} else {
				installClientInfo
						.setText(R.string.dialog_pay_install_client_login_2);
				installClientInfo.setCompoundDrawables(null, null, null, null);
				loginPayInfo
						.setText(R.string.dialog_pay_install_client_btn_loginpay_info);
				payIcon.setVisibility(View.INVISIBLE);
				userStatus.setVisibility(View.GONE);
			}
			loginPayButton.setOnClickListener(new InitLoggedInPayClickListener(this));
		}
		// The phone pay and back buttons get the same listeners whatever the login state.
		phonePayButton.setOnClickListener(new InitPhoneListener(this));
		backButton.setOnClickListener(new InitCheckListener(this));
		PluginResourceHelper.restoreContext(this.context);
	}

	/**
	 * 登录支付：保存不再提醒的选择，有已保存的手机号时直接发起请求，否则打开登录弹窗
	 */
	static void loginPay(PayInitDialog dialog) {
		// Stored before hiding, so the choice is kept whichever branch follows.
		UserDataStore.setUnremind(dialog.context, dialog.remindCheck.isChecked() ? 1 : 0);
		// hide, not dismiss, so TvInstallCenter stays registered while LoginFlowCallback or
		// InitEmptyTask, which both receive this dialog, take over.
		dialog.hide();
		String phoneNumber = UserDataStore.getPhoneNumber(dialog.getContext());
		// A saved 11-character number skips the login dialog; otherwise PayLoginDialog opens with
		// InitEmptyTask for this dialog.
		if (phoneNumber != null && phoneNumber.length() == 11) {
			PayController.getInstance().implicitAuth(phoneNumber,
					new LoginFlowCallback(dialog, phoneNumber));
		} else {
			new PayLoginDialog(dialog.context, dialog.propertyId,
					new InitEmptyTask(dialog)).show();
		}
	}

	/**
	 * Hides instead of dismissing, so TvInstallCenter is not released and this dialog can be shown
	 * again.
	 */
	final void showGiveUpDialog() {
		hide();
		// Both tasks wrap this dialog; PayGiveUpDialog decides which one runs.
		PayGiveUpDialog payGiveUpDialog = new PayGiveUpDialog(context, new InitDismissTask(this), new InitShowTask(this));
		payGiveUpDialog.show();
	}

	/**
	 * 点击登录支付按钮
	 */
	public final void clickLoginPay() {
		// A click runs whichever listener the constructor attached for the login state.
		if (loginPayButton != null)
			loginPayButton.performClick();
	}

	@Override
	public void dismiss() {
		// Every dismissal unregisters and releases TvInstallCenter before the window closes.
		TvInstallCenter.unregisterInstallReceiver(context);
		TvInstallCenter.release(context);
		super.dismiss();
	}

	@Override
	public final void onInstallConfirmed() {
		// The login dialog is built with switched resources; dismissing this dialog afterwards
		// releases TvInstallCenter.
		PluginResourceHelper.hookContext(this.context);
		PayLoginDialog payLoginDialog = new PayLoginDialog(context, propertyId, new InitEmptyTask(
				this));
		payLoginDialog.show();
		PluginResourceHelper.restoreContext(this.context);
		dismiss();
	}

	@Override
	public void onBackPressed() {
		// BaseDialog's onBackPressed does nothing, so this dialog is only hidden and keeps
		// TvInstallCenter while the give-up dialog shows.
		super.onBackPressed();
		showGiveUpDialog();
	}

	@Override
	public void show() {
		super.show();
		// Every show, including showing again after hide, sets OPD_Agent's system key event flag
		// to true; nothing in this class sets it back.
		OPD_Agent.setIsSystemKeyEvent(true);
	}
}
