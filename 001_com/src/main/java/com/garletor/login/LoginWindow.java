/*
 * Shows a modal login dialog with two ways to sign in, phone and password or phone and SMS
 * verification code, and reports the outcome to an ILoginResult. show builds the dialog, fills the
 * inputs from the saved account, starts an SMS helper that writes received codes into the code
 * field, and binds the button listeners. A login click first makes sure a session exists. If none
 * is stored, requestSession fetches one and SessionHandler then calls requestPwdLogin or
 * requestVerCodeLogin; otherwise the login request goes out directly. The login handlers store the
 * user data, save the account, may open a role list, and close the dialog. The dismiss listener
 * then reports uid, text, resultCode and resultMessage, unless another screen took over the
 * listener.
 */
package com.garletor.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.garletor.bsjsdk.account.AccountStore;
import com.garletor.bsjsdk.account.AccountStore.AccountInfo2;
import com.garletor.bsjsdk.config.ApplicationInfoResolver;
import com.garletor.bsjsdk.config.IApplicationInfo;
import com.garletor.callback.SmsCodeCallback;
import com.garletor.data.GlobalState;
import com.garletor.data.LoginStore;
import com.garletor.events.EventHelper;
import com.garletor.fulibaoandroidsdk.ILoginResult;
import com.garletor.layout.LoginLayout2;
import com.garletor.net.BaseCallback;
import com.garletor.net.MessageUtils;
import com.garletor.net.NetClient;
import com.garletor.net.message.MsgBase;
import com.garletor.net.message.MsgLogin;
import com.garletor.net.message.MsgSession;
import com.garletor.sms.SmsCodeHelper;
import com.garletor.ui.LoginNavigator;
import com.garletor.utils.ResourceUtils;

/**
 * One instance drives one dialog, and show must run first because it sets the context, layout and
 * accountInfo that every handler and listener reads.
 */
public final class LoginWindow {
	private Context context;
	private Dialog dialog;
	private ILoginResult loginResultListener;
	private LoginLayout2 layout;

	/**
	 * Loaded from AccountStore in show, or new when nothing is saved. The click listeners
	 * overwrite its phone, password or code from the inputs, and the handlers save it back.
	 */
	private AccountInfo2 accountInfo;

	/**
	 * Set when the user leaves for the account or quick login screen, which is handed the result
	 * listener. The dismiss listener then skips its own report.
	 */
	private boolean closedByUser;
	/**
	 * Set when a login reply carries a role list. The role list screen gets the result listener,
	 * so the dismiss listener skips its report.
	 */
	private boolean roleListShown;
	/**
	 * Set only by the login success paths; show reads it to decide whether to bind listeners.
	 */
	private boolean roleChosen;

	/**
	 * Passed to onLoginResult on dismiss: -1 from bindListeners before any login, 0 after a
	 * successful login, 1 after a failed password login, 1000 when the session request is refused.
	 */
	private int resultCode;
	private String resultMessage;

	private SmsCodeHelper smsCodeHelper;
	private SmsCodeCallback smsCodeCallback;

	/**
	 * Counts session replies that named a new server address. It belongs to the window rather than
	 * to a handler, so the chained SessionHandler instances share one limit.
	 */
	private int sdrRetryCount = 0;

	/**
	 * Handles the password login reply. Success stores the user data and credentials and closes
	 * the dialog; failure clears the user data and the saved code and unlocks the form for another
	 * try.
	 */
	private final class PwdLoginHandler extends BaseCallback {
		@Override
		public void onSuccess(final Context context, final Object obj) {
			final MsgLogin msgLogin = (MsgLogin) obj;
			roleChosen = true;
			EventHelper.Instance().notify(
					"loginwindow_onRecvLogined", msgLogin);
			if (msgLogin.isSucceed()) {
				roleChosen = true;
				// Stored before dismiss so the dismiss listener can read gu and t from it.
				LoginStore.getLoginState().setUserData(msgLogin.getData());
				resultCode = 0;
				resultMessage = "";
				GlobalState.lastPhone = accountInfo.getPhone();
				GlobalState.lastPassword = accountInfo.getPassword();
				// Persisting here lets the next show pre-fill the phone and password.
				AccountStore.save(accountInfo);

				// When roles are listed, the role list screen takes over the listener, and dismiss
				// still closes this dialog without a report because roleListShown is set.
				if (msgLogin.getData().list != null) {
					Log.e("PwdLoginHandler",
							msgLogin.getData().list.size()	+ "");

					roleListShown = true;
					LoginNavigator.showRoleList((Activity) LoginWindow.this.context,
							loginResultListener,
							msgLogin.getData().list);
				}
				dismiss();
			} else {
				LoginStore.getLoginState().setUserData(null);
				resultCode = 1;
				// Clearing and saving the code keeps a failed value from being refilled by show or
				// by the phone field watcher.
				accountInfo.setVerifyCode("");
				AccountStore.save(accountInfo);

				msgLogin.getCode();
				String message = null;
				// A null or empty server message falls back to a fixed text.
				if (msgLogin.getMessage() != null
						&& !"".equals(msgLogin.getMessage())) {
					message = msgLogin.getMessage();
				} else {
					message = "登录密码错误或者会话已过期";
				}
				MessageUtils.show(LoginWindow.this.context, message);
				// The dialog stays open on failure, so the inputs must be unlocked again.
				setLoading(false);
			}
		}

		/**
		 * A network failure also keeps the dialog open: a message is shown and the loading state
		 * ends so the user can retry.
		 */
		@Override
		public void onError(final Context context, final String s,
				final int errorCode) {
			String string = "";
			if (600 != errorCode) {
				string = "";
			}
			Log.d("garletor", " request login onError:" + string);
			MessageUtils.show(LoginWindow.this.context, string);
			setLoading(false);
		}
	}

	/**
	 * Same flow as the password handler for code login, but it records the last code instead of a
	 * password and leaves resultCode unchanged on failure.
	 */
	private final class VerCodeLoginHandler extends BaseCallback {
		@Override
		public final void onSuccess(final Context context, final Object obj) {
			final MsgLogin loginResp = (MsgLogin) obj;
			EventHelper.Instance().notify(
					"loginwindow_onRecvLogined", loginResp);

			if (loginResp.isSucceed()) {
				final MsgLogin.UserData data = loginResp.getData();
				LoginStore.getLoginState().setUserData(data);
				GlobalState.lastPhone = accountInfo.getPhone();
				GlobalState.lastVerifyCode = accountInfo.getVerifyCode();
				resultCode = 0;
				resultMessage = "";
				roleChosen = true;
				AccountStore.save(accountInfo);

				if (loginResp.getData().list != null) {
					Log.e("VerCodeLoginHandler",
							loginResp.getData().list.size()
									+ "");

					roleListShown = true;
					LoginNavigator.showRoleList((Activity) LoginWindow.this.context,
							loginResultListener, loginResp.getData().list);
				}

				dismiss();
			} else {
				LoginStore.getLoginState().setUserData(null);
				// The rejected code is cleared and saved so it is not refilled later.
				accountInfo.setVerifyCode("");
				AccountStore.save(accountInfo);

				loginResp.getCode();
				MessageUtils.show(LoginWindow.this.context,
						"验证码错误或者会话已过期");
				setLoading(false);
			}
		}

		/**
		 * Network failure: message, then unlock the form for a retry.
		 */
		@Override
		public final void onError(final Context context, final String s,
				final int errorCode) {
			String string = "";
			if (600 != errorCode) {
				string = "";
			}
			Log.d("garletor", " request login onError:" + string);
			MessageUtils.show(LoginWindow.this.context, string);
			setLoading(false);
		}
	}

	/**
	 * Asks the server to send an SMS code to the number in the code tab and locks the button while
	 * counting down.
	 */
	private final class VerifyCodeClickListener implements View.OnClickListener {
		/**
		 * Seconds left before the button unlocks; the runnable posted below reads and decrements
		 * it.
		 */
		private int countdown;

		private VerifyCodeClickListener() {
			countdown = 0;
		}

		@Override
		public void onClick(View v) {
			smsCodeHelper.reset();

			accountInfo.setPhone(layout.codePhoneEdit.getText().toString().trim());

			if (TextUtils.isEmpty(accountInfo.getPhone())) {
				MessageUtils.show(LoginWindow.this.context, "请输入手机号");
			} else if (accountInfo.getPhone().length() < 11) {
				MessageUtils.show(LoginWindow.this.context, "");
			} else {
				layout.getCodeButton.setClickable(false);
				// Trace: the first run shows 60, reposts itself and drops to 59. The run that
				// shows 1 leaves 0, and the next run, about 60 seconds after the click, unlocks
				// the button and clears its text.
				countdown = 60;
				// counts down once per second before the button can be used again
				layout.getCodeButton.post(new Runnable() {
					@Override
					public void run() {
						if (countdown > 0) {
							layout.getCodeButton.setClickable(false);
							layout.getCodeButton.setText(countdown + "");
							layout.getCodeButton.postDelayed(this, 1000);
							countdown--;
						} else {
							layout.getCodeButton.setClickable(true);
							layout.getCodeButton.setText("");
						}
					}
				});
				// The request goes out as the countdown starts; VerifyCodeHandler reacts to its
				// outcome.
				NetClient.request(LoginWindow.this.context, new VerifyCodeHandler(),
						MsgBase.class, LoginWindow.this.accountInfo.getPhone());
			}
		}
	}

	/**
	 * Tells the user whether the code was sent and makes the button clickable again after a
	 * refused request or a network error.
	 */
	private final class VerifyCodeHandler extends BaseCallback {
		@Override
		public final void onSuccess(final Context context, final Object obj) {
			final MsgBase msgBase = (MsgBase) obj;
			EventHelper.Instance().notify(
					"loginwindow_onRecvVerifyCode", msgBase);
			if (msgBase.isSucceed()) {
				MessageUtils.show(context, "验证码发送成功");
			} else {
				MessageUtils.show(LoginWindow.this.context, "验证码发送失败");
				LoginWindow.this.layout.getCodeButton.setClickable(true);
			}
		}

		@Override
		public final void onError(final Context context, final String s,
				final int n) {
			super.onError(context, s, n);
			LoginWindow.this.layout.getCodeButton.setClickable(true);
		}
	}

	/**
	 * Handles the session reply. continueLogin decides whether to go on to a login request, and
	 * pwdLogin decides which one.
	 */
	private final class SessionHandler extends BaseCallback {
		boolean pwdLogin;
		boolean continueLogin;

		public SessionHandler(boolean continueLogin, boolean pwdLogin) {
			this.continueLogin = continueLogin;
			this.pwdLogin = pwdLogin;
		}
		@Override
		public final void onSuccess(final Context context, final Object obj) {
			final MsgSession msgSession = (MsgSession) obj;
			EventHelper.Instance().notify(
					"loginwindow_onRecvSession", msgSession);
			if (msgSession.isSucceed()) {
				LoginStore.getLoginState().setSession(msgSession.getData());
				LoginStore.getAppConfig().setAppName(msgSession.getData().app_name);
				// The app's own settings from ApplicationInfoResolver can force either flag to
				// false before it is negated into the stored supported value.
				Boolean noBalance = msgSession.getData().noBalance;
				Boolean noFirstcard = msgSession.getData().noFirstcard;
				IApplicationInfo appInfo = ApplicationInfoResolver
						.resolve(context);
				if (appInfo != null) {
					if (appInfo.getNoSupportBalancePaid() != null
							&& appInfo.getNoSupportBalancePaid()) {
						noBalance = false;
					}
					if (appInfo.getNoSupportFirstCardPaid() != null
							&& appInfo.getNoSupportFirstCardPaid()) {
						noFirstcard = false;
					}
				}
				LoginStore.getAppConfig().setBalancePaySupported(!noBalance);
				LoginStore.getAppConfig().setFirstCardPaySupported(!noFirstcard);

				String sdrSrvUrl = msgSession.getData().sdrSrvUrl;
				if (sdrSrvUrl != null && sdrSrvUrl.length() > 0) {
					// A non-empty address that differs from the stored one, or arrives when none
					// is stored, is stored and used for a new session request with the same flags,
					// and the return drops the rest of this reply. Example: a new address gives
					// count 1 and a retry, another gives count 2 and a retry, and a third gives
					// count 3, which is not below 3, so that reply is accepted as is.
					String oldSdrSrvUrl = LoginStore.getAppConfig().getSdrSrvUrl();
					if (!(oldSdrSrvUrl != null && oldSdrSrvUrl.length() != 0 && sdrSrvUrl
							.equals(oldSdrSrvUrl))) {
						// the server moved: retry the session against the new address, at most twice
						if (++sdrRetryCount < 3) {
							LoginStore.getAppConfig().setSdrSrvUrl(sdrSrvUrl);
							MessageUtils.show(LoginWindow.this.context, sdrSrvUrl
									+ "");
							LoginNavigator.setServerUrl(sdrSrvUrl);
							NetClient.request(LoginWindow.this.context, new SessionHandler(
									continueLogin, pwdLogin), MsgSession.class,
									LoginStore.getAppConfig().getAppId(),
									LoginStore.getAppConfig().getAppKey());
							return;
						}
					}
				}

				LoginStore.getAppConfig().setShowContent(msgSession.getData().show_content);
				Log.d("garletor", "SessionId["
						+ msgSession.getData().sessionId + "]");
				// Without continueLogin the form is only unlocked.
				if (continueLogin) {
					if (pwdLogin) {
						requestPwdLogin();
					} else {
						requestVerCodeLogin();
					}
				} else {
					setLoading(false);
				}
			} else {
				// A refused session clears the stored state and closes the dialog, so the dismiss
				// listener reports 1000.
				LoginStore.getLoginState().setSession(null);
				LoginStore.getLoginState().setUserData(null);
				resultCode = 1000;
				resultMessage = "";
				dismiss();
			}
		}

		/**
		 * Clearing the session makes the next login click request a new one.
		 */
		@Override
		public final void onError(final Context context, final String s,
				final int n) {
			LoginStore.getLoginState().setSession(null);
			MessageUtils.show(LoginWindow.this.context,
					"");
			setLoading(false);
		}

	}

	/**
	 * Locks or unlocks the phone, code and get-code inputs and toggles the spinner on the code
	 * login button; both login flows use it.
	 */
	private void setLoading(boolean loading) {
		this.layout.pwdPhoneEdit.setEnabled(!loading);
		this.layout.codeEdit.setEnabled(!loading);
		this.layout.getCodeButton.setEnabled(!loading);
		if (loading) {
			this.layout.codeLoginButton.showLoading();
		} else
			this.layout.codeLoginButton.hideLoading();
	}

	/**
	 * Creates the dialog, wires its close handling and SMS autofill, restores the saved account
	 * and binds the controls.
	 */
	public final void show(final Context context,
			final ILoginResult loginResultListener) {
		this.context = context;
		this.loginResultListener = loginResultListener;
		this.layout = new LoginLayout2();
		this.dialog = layout.createDialog(this.context);
		// Back key and outside touches do not close it; only dismiss and the cancel calls in the
		// switch-screen listeners do.
		this.dialog.setCancelable(false);
		this.dialog.setCanceledOnTouchOutside(false);
		// Runs on every close path, including dismiss and dialog.cancel, and is where the single
		// login result is delivered.
		this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(final DialogInterface dialog) {
				LoginWindow.this.dialog = null;
				EventHelper.Instance().notify("loginwindow_destroy",
						resultCode);
				String retUid = null;
				String retText = null;
				MsgLogin.UserData data = LoginStore.getLoginState().getUserData();
				if (data != null) {
					retUid = data.gu;
					retText = data.t;
				}
				// Missing values become empty strings, so the listener never receives null uid or
				// text.
				if (retUid == null) {
					retUid = "";
				}
				if (retText == null) {
					retText = "";
				}
				if (LoginWindow.this.loginResultListener != null) {
					Log.d("garletor",
							"LoginWindow.onLoginResult mRetUid=" + retUid + ""
									+ retText + "" + resultCode
									+ " mRetMessage=" + resultMessage);
					// Example: after the quick login button, closedByUser is true and no report is
					// made here, because that screen received the listener.
					if (!closedByUser && !roleListShown) {
						LoginWindow.this.loginResultListener.onLoginResult(
								retUid, retText, resultCode,
								resultMessage);
					}
				}

				// Stops the SMS helper so it no longer writes into the closed layout.
				if (smsCodeHelper != null) {
					smsCodeHelper.unregister();
					smsCodeHelper = null;
				}
			}
		});

		smsCodeCallback = new SmsCodeCallback() {
			@Override
			public void onCodeReceived(String code) {
				layout.codeEdit.setText(code);
			}
		};

		smsCodeHelper = new SmsCodeHelper();
		smsCodeHelper.register(context, smsCodeCallback);

		// A saved account pre-fills both tabs, so the phone is shared between them.
		accountInfo = AccountStore.load();
		if (accountInfo == null) {
			accountInfo = new AccountInfo2();
		}
		if (accountInfo.getPassword() != null) {
			layout.passwordEdit.setText(accountInfo.getPassword());
		}
		if (accountInfo.getPhone() != null) {
			layout.pwdPhoneEdit.setText(accountInfo.getPhone());
			layout.codePhoneEdit.setText(accountInfo.getPhone());
		}
		if (accountInfo.getVerifyCode() != null) {
			layout.codeEdit.setText(accountInfo.getVerifyCode());
		}
		EventHelper.Instance().notify(
				"loginwindow_readlocaldata", accountInfo);

		// Listeners are bound unless a login on this same instance has already succeeded and set
		// roleChosen.
		if (accountInfo.getPhone() != null && (accountInfo.getPassword() != null || accountInfo.getVerifyCode() != null)) {
			Log.e("LoginWindowModelView","requestPwdLogin方法已经执行过了");
			Log.e("LoginWindowModelView",roleChosen+"");

			if (roleChosen) {
				Log.e("LoginWindowModelView","chooseAutoLoginRole方法已经执行过了");
			} else {
				bindListeners();
				Log.e("LoginWindowModelView","initViews方法已经执行过了");
			}
		} else {
			bindListeners();
		}

		// Bound here in every case, outside bindListeners.
		layout.pwdLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				accountInfo.setPhone(layout.pwdPhoneEdit.getText().toString().trim());
				accountInfo.setPassword(layout.passwordEdit.getText().toString().trim());

				// The phone must be exactly 11 characters and the password non-empty before
				// anything is sent.
				if (TextUtils.isEmpty(accountInfo.getPhone())) {
					MessageUtils.show(LoginWindow.this.context, "");
				} else if (accountInfo.getPhone().length() != 11) {
					MessageUtils.show(LoginWindow.this.context, "");
				} else if (TextUtils.isEmpty(accountInfo.getPassword())) {
					MessageUtils.show(LoginWindow.this.context, "密码不能为空");
				} else {
					setLoading(true);
					String sessionId = null;
					MsgSession.Session session = LoginStore.getLoginState().getSession();
					if (session != null) {
						sessionId = session.sessionId;
					}
					Log.d("garletor", " _createOrLogin,Session:"
							+ sessionId);
					// With no session id, requestSession(true) lets SessionHandler continue to the
					// password login; otherwise the stored session is reused.
					if (sessionId == null || sessionId.length() == 0) {
						setLoading(true);
						requestSession(true);
					} else {
						setLoading(true);
						requestPwdLogin();
					}
				}
			}
		});
	}

	/**
	 * Does nothing once the dialog field is null. Both this method and the dismiss listener clear
	 * it, so repeated calls are no-ops. A failing dismiss call is only printed.
	 */
	public final void dismiss() {
		if (this.dialog != null) {
			try {
				this.dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.dialog = null;
		}
	}

	/**
	 * Takes the app id and key from LoginStore, or else from the manifest meta-data and stores
	 * them. It then asks for a session whose handler continues to the chosen login.
	 */
	private void requestSession(boolean pwdLogin) {
		String applicationId = LoginStore.getAppConfig().getAppId();
		String applicationKey = LoginStore.getAppConfig().getAppKey();
		try {
			// fall back to the manifest meta-data when nothing is stored yet
			if (applicationId == null || applicationId.length() == 0
					|| applicationKey == null || applicationKey.length() == 0) {
				Context applicationContext = context.getApplicationContext();
				PackageManager packageManager = applicationContext
						.getPackageManager();
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(applicationContext.getPackageName(),
								PackageManager.GET_META_DATA);
				if (applicationInfo == null) {
					MessageUtils.show(context,
							"");
					return;
				}
				if (applicationInfo.metaData == null) {
					MessageUtils.show(context, "");
					return;
				}
				Bundle metaData = applicationInfo.metaData;
				applicationId = metaData.getString("FULIBAO_APPID");
				applicationKey = metaData.getString("FULIBAO_APPKEY");
				LoginStore.getAppConfig().setAppId(applicationId);
				LoginStore.getAppConfig().setAppKey(applicationKey);
			}
			// Even after the fallback, both values must be non-empty or the method stops with a
			// message.
			if (applicationId == null || applicationId.length() == 0
					|| applicationKey == null || applicationKey.length() == 0) {
				MessageUtils.show(context,
					"" + applicationId
							+ " FULIBAO_APPKEY=" + applicationKey);
				return;
			}
			// The key is masked in the log; only the id is written.
			Log.d("garletor", "FULIBAO_APPID[" + applicationId
					+ "]FULIBAO_APPKEY[***]");
		} catch (Exception e) {
			e.printStackTrace();
			MessageUtils.show(context,
					"");
		}
		NetClient.request(context, new SessionHandler (true, pwdLogin),
				MsgSession.class, applicationId, applicationKey);
	}

	/**
	 * Sends phone, code and session id, or null as the id when no session is stored;
	 * VerCodeLoginHandler handles the reply.
	 */
	private void requestVerCodeLogin() {
		Log.d("garletor", " request login");
		MsgSession.Session session = LoginStore.getLoginState().getSession();
		String sessionId = null;
		if (session != null) {
			sessionId = session.sessionId;
		}
		NetClient.request(context, new VerCodeLoginHandler(),
				MsgLogin.class, accountInfo.getPhone(),
				accountInfo.getVerifyCode(), sessionId);
	}

	/**
	 * Same as the code login but through NetClient.requestPwdLogin with the password, replying to
	 * PwdLoginHandler.
	 */
	private void requestPwdLogin() {
		Log.d("garletor", " request login");
		MsgSession.Session session = LoginStore.getLoginState().getSession();
		String sessionId = null;
		if (session != null) {
			sessionId = session.sessionId;
		}
		NetClient.requestPwdLogin(context, new PwdLoginHandler(),
				MsgLogin.class, accountInfo.getPhone(),
				accountInfo.getPassword(), sessionId);
	}

	/**
	 * Wires the remaining controls and resets the user data and result to -1, so a dialog closed
	 * before any login reports -1.
	 */
	private void bindListeners() {
		layout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				dismiss();
			}
		});

		layout.accountLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The flag must be set before cancel, because cancel triggers the dismiss
				// listener, which checks it.
				closedByUser = true;
				LoginWindow.this.dialog.cancel();
				LoginNavigator.showAccountLogin((Activity) LoginWindow.this.context,
						LoginWindow.this.loginResultListener);
			}
		});

		// Selects the left tab by swapping the tab images and showing its indicator and panel; a
		// failed resource lookup is only logged.
		layout.leftTabImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					layout.leftTabImage.setImageResource(ResourceUtils.getDrawableId(context,
							""));
					layout.rightTabImage
							.setImageResource(ResourceUtils.getDrawableId(
									context, ""));
					layout.leftTabIndicator.setVisibility(View.VISIBLE);
					layout.rightTabIndicator.setVisibility(View.GONE);
					layout.leftTabPanel.setVisibility(View.VISIBLE);
					layout.rightTabPanel.setVisibility(View.GONE);

				} catch (Exception e) {
					Log.e("LOGIN", e.getMessage() + "");
				}

			}
		});

		layout.codeLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				accountInfo.setPhone(layout.codePhoneEdit.getText().toString().trim());
				accountInfo.setVerifyCode(layout.codeEdit.getText().toString().trim());

				// Example: phone "13800000000" with code "12345" fails the 4-character check, and
				// nothing is sent.
				if (TextUtils.isEmpty(accountInfo.getPhone())) {
					MessageUtils.show(LoginWindow.this.context, "");
				} else if (accountInfo.getPhone().length() != 11) {
					MessageUtils.show(LoginWindow.this.context, "");
				} else if (TextUtils.isEmpty(accountInfo.getVerifyCode())) {
					MessageUtils.show(LoginWindow.this.context, "验证码不能为空");
				} else if (accountInfo.getVerifyCode().length() != 4) {
					MessageUtils.show(LoginWindow.this.context, "验证码位数不对");
				} else {
					setLoading(true);
					String sessionId = null;
					MsgSession.Session session = LoginStore.getLoginState().getSession();
					if (session != null) {
						sessionId = session.sessionId;
					}
					Log.d("garletor", " _createOrLogin,Session:"
							+ sessionId);
					// Same session check as the password button, but requestSession(false)
					// continues to the code login.
					if (sessionId == null || sessionId.length() == 0) {
						setLoading(true);
						requestSession(false);
					} else {
						setLoading(true);
						requestVerCodeLogin();
					}
				}
			}
		});

		layout.getCodeButton.setOnClickListener(new VerifyCodeClickListener());

		// Focus goes to the phone field only when both a saved phone and a saved code are
		// non-empty.
		boolean focus = accountInfo.getPhone() != null
				&& accountInfo.getPhone().length() != 0 && accountInfo.getVerifyCode() != null
				&& accountInfo.getVerifyCode().length() != 0;
		if (focus) {
			layout.codePhoneEdit.requestFocus();
		}

		// When the typed phone becomes exactly the saved phone, the saved non-empty code is put
		// back into the code field.
		layout.codePhoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start,
					final int before, final int count) {
				if (s != null) {
					if (accountInfo != null && accountInfo.getPhone() != null) {
						if (accountInfo.getPhone().equals(s.toString())) {
							if (accountInfo.getVerifyCode() != null
									&& accountInfo.getVerifyCode().length() > 0) {
								layout.codeEdit.setText(accountInfo.getVerifyCode());
							}
						}
					}
				}
			}
			@Override
			public void beforeTextChanged(final CharSequence s, final int start,
					final int count, final int after) {
			}
			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		LoginStore.getLoginState().setUserData(null);
		resultCode = -1;
		resultMessage = "";
		layout.codeLoginButton.hideLoading();
		layout.pwdLoginButton.hideLoading();
		layout.accountLoginButton.hideLoading();


		// Selects the right tab. Its own clickCount lives in this listener instance.
		layout.rightTabImage.setOnClickListener(new View.OnClickListener() {
			private int clickCount = 0;

			@Override
			public void onClick(View v) {

				layout.leftTabImage.setImageResource(ResourceUtils.getDrawableId(context,
						""));
				layout.rightTabImage.setImageResource(ResourceUtils.getDrawableId(context,
						""));
				layout.leftTabIndicator.setVisibility(View.GONE);
				layout.rightTabIndicator.setVisibility(View.VISIBLE);
				layout.leftTabPanel.setVisibility(View.GONE);
				layout.rightTabPanel.setVisibility(View.VISIBLE);

				// every sixth tap shows the SDK version and channel settings
				clickCount++;
				// Example: the 6th tap resets the count to 0 and shows the info, and taps 7 to 11
				// start counting again.
				if (clickCount >= 6) {
					clickCount = 0;
					String result = context.getString(ResourceUtils.getStringId(
							context, "bsj_sdk_version"));
					IApplicationInfo applicationInfo = ApplicationInfoResolver.resolve(context);
					if (applicationInfo != null) {
						Integer channelId = applicationInfo.getChannelId();
						// Only non-zero ids and flags that are true are appended to the message.
						if (channelId != null && channelId != 0) {
							result = result + "\nChannelID:" + channelId;
						}

						Integer inviteUid = applicationInfo.getInviteUid();
						if (inviteUid != null && inviteUid != 0) {
							result = result + "\nInviteUID:" + inviteUid;
						}

						Boolean noSupportBalancePaid = applicationInfo
								.getNoSupportBalancePaid();
						if (noSupportBalancePaid != null
								&& noSupportBalancePaid) {
							result = result + "\nNoBalance:"
									+ noSupportBalancePaid;
						}

						Boolean noSupportFirstCardPaid = applicationInfo
								.getNoSupportFirstCardPaid();
						if (noSupportFirstCardPaid != null
								&& noSupportFirstCardPaid) {
							result = result + "\nNoFirstCard:"
									+ noSupportFirstCardPaid;
						}
					}
					MessageUtils.show(context, result);
				}

			}
		});


		// Same pattern as the account login button: the flag is set, the dialog is cancelled, and
		// the quick login screen receives the listener.
		layout.quickLoginButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){

				LoginWindow.this.closedByUser =true;
				LoginWindow.this.dialog.cancel();
				LoginNavigator.showQuickLogin((Activity) LoginWindow.this.context,LoginWindow.this.loginResultListener);
			}

		});
		// Listeners of this event receive the dialog once the controls are bound.
		EventHelper.Instance().notify(
				"loginwindow_create",this.dialog);
	}
}
