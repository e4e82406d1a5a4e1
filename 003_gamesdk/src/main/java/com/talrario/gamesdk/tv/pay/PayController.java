/*
 * Sends account requests to the billing SDK and turns its replies into callbacks: balance,
 * implicit authentication, SMS login code, password reset and code login. Each request method
 * keeps its callback in a field and posts a Message, carrying a what code and a request object, to
 * PayBillingManager's send handler. Once init has registered the instance, replies arrive in
 * parentMessage, where arg1 == 1 means msg.obj holds a result and code "600000" means success.
 * Each callback field holds only the latest caller, so two overlapping requests of one kind share
 * one reply target. A successful login also fills UserSession, the shared billing constants and
 * UserDataStore.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.req.AuthReq;
import com.talrario.billingsdk.domain.req.GetLoginVerifyCodeReq;
import com.talrario.billingsdk.domain.req.ImpAuthReq;
import com.talrario.billingsdk.domain.req.ResetPwdReq;
import com.talrario.billingsdk.domain.req.ViewDepositsReq;
import com.talrario.billingsdk.domain.resp.AuthResult;
import com.talrario.billingsdk.domain.resp.ConsumeHistoryResult;
import com.talrario.billingsdk.domain.resp.ConsumeHistoryRsp;
import com.talrario.billingsdk.domain.resp.ImpAuthRsp;
import com.talrario.billingsdk.domain.resp.ImpResult;
import com.talrario.billingsdk.domain.resp.ResetPwdResult;
import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.domain.resp.ViewDepositsResult;
import com.talrario.billingsdk.domain.resp.ViewDepositsRsp;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.pay.callback.EnableDisableCallback;
import com.talrario.gamesdk.tv.pay.callback.PayMarker;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

public final class PayController implements BillingMessageListener {
	   
		
		/**
		 * Static but set by init; the methods that read the identity ID or derive a console ID
		 * need init to have run first.
		 */
		private static Context appContext;
		/**
		 * Callback fields are overwritten by each request and read when the matching reply
		 * arrives; none is cleared afterwards.
		 */
		private  CodeResultCallback loginCallback;
		private  ResultCallback balanceCallback;
		private  ValidationCallback implicitAuthCallback;
		private  StartStopCallback smsCodeCallback;
		private  EnableDisableCallback resetPwdCallback;
		private  PayMarker consumeHistoryCallback;
		/**
		 * Number from the last checkLoginVerifyCode call; the login reply passes it to setImsi, to
		 * the renewal timer and to the saved phone number.
		 */
		private String msisdn;
		private static PayController instance;
		
		private PayController() {
			
		}
		
		/**
		 * 支付单例初始化
		 */
		public static synchronized PayController getInstance() {
			if (null == instance) {
				instance = new PayController();
	        }
			return instance; 
		}
		/**
		 * SDK初始化
		 * @param context
		 */
		public PayController init(Context context){
			appContext=context;
	        // Registration routes replies to parentMessage; without init, none of the callbacks
	        // here fires.
	        PayBillingManager.getInstance().addBillingMessageListener(this);
	        return instance;
		}
		
		
		/**
		 * 查询余额 接口
		 */
		public final void getViewDeposits(ResultCallback callback) {
			balanceCallback=callback;
			GameLog.logDebug(this, "=====getViewDeposits=======", true);
			Message msg = Message.obtain();
			// what 45 requests the balance; the reply is handled under case 173 and goes to
			// balanceCallback.
			msg.what = 45;
			ViewDepositsReq viewDepositsReq = new ViewDepositsReq();
			
			// The identity ID is read from UserDataStore, where a successful code login saves it.
			viewDepositsReq.setIdentityID(UserDataStore.getIdentityId(appContext));
			GameLog.logDebug(this, "=====FileUtil.getIdentityId()==" + UserDataStore.getIdentityId(appContext), BillingSDK.DEBUG);
			msg.obj = viewDepositsReq;
			PayBillingManager.getSendBillingHandler().sendMessage(msg);
		}
		/**
		 * 
		 * @param msisdn 手机号
		 * @param callback
		 */
		public final void implicitAuth(String msisdn, ValidationCallback callback) {
			GameLog.logDebug(this, "=====implicitAuth=====msisdn==" + msisdn, BillingSDK.DEBUG);
			implicitAuthCallback=callback;
			// Only an 11-character number is sent; null or any other length returns with no
			// request, and the callback is never called.
			if (msisdn != null && msisdn.length() == 11) {
				TvHomeSDK.getReportInfo().setPhoneNumber(msisdn);
				ImpAuthReq impAuthReq = new ImpAuthReq();
				impAuthReq.setAccountName(msisdn);
				Message msg = Message.obtain();
				// what 33 is the implicit-auth request; its reply is handled under case 161.
				msg.what = 33;
				msg.obj = impAuthReq;
				PayBillingManager.getSendBillingHandler().sendMessage(msg);
			}
		}
		/**
		 * 查询余额
		 * @param possiblecode  用户标示 
		 * @param callback 
		 */
		public final void getViewDepositsByIdentity(String possiblecode,ResultCallback callback) {
			balanceCallback=callback;
			// Same request as getViewDeposits, but with an identity the caller supplies; its logs
			// go out at error level.
			GameLog.logError(this, "=====getViewDeposits=======", true);
			Message msg = Message.obtain();
			msg.what = 45;
			ViewDepositsReq viewDepositsReq = new ViewDepositsReq();
			viewDepositsReq.setIdentityID(possiblecode);
			GameLog.logError(this, "=====FileUtil.getIdentityId()==" + possiblecode, BillingSDK.DEBUG);
			msg.obj = viewDepositsReq;
			PayBillingManager.getSendBillingHandler().sendMessage(msg);
		}
		
		/**
		 * 获取验证码
		 * @param msisdn 手机号
		 *  @param callback
		 */
		public final void getLoginVerifyCode(String msisdn,StartStopCallback callback) {
			smsCodeCallback=callback;
			GameLog.logDebug(this, "=====getLoginVerifyCode=======" +msisdn, BillingSDK.DEBUG);
			GetLoginVerifyCodeReq getLoginVerifyCodeReq = new GetLoginVerifyCodeReq();
			getLoginVerifyCodeReq.setMsisdn(msisdn);
			
			Message msg = Message.obtain();
			// what 49 asks for an SMS code; the reply under case 177 calls onStart on success and
			// onStop otherwise.
			msg.what = 49;
			msg.obj = getLoginVerifyCodeReq;
			
			PayBillingManager.getSendBillingHandler().sendMessage(msg);
        }
		/**
		 * 重置密码接口
		 * @param smsCode
		 * @param newPwd
		 * @param callback
		 */
		public final void resetPassword(String smsCode,String newPwd,EnableDisableCallback callback) {
			resetPwdCallback=callback;
			GameLog.logDebug(this, "=====getResetPwd=======", true);
			// Both values must be non-null, or nothing is sent and resetPwdCallback is never
			// called.
			if (smsCode != null && newPwd != null) {
				Message msg = Message.obtain();
				msg.what = 36;
				ResetPwdReq resetPwdReq = new ResetPwdReq();
				// The identity comes from UserDataStore, so the request targets the account saved
				// by the last login.
				resetPwdReq.setIdID(UserDataStore.getIdentityId(appContext));
				resetPwdReq.setSmsVcode(smsCode);
				resetPwdReq.setNewPassword(newPwd);
				msg.obj = resetPwdReq;
				PayBillingManager.getSendBillingHandler().sendMessage(msg);
			} else {
				// 不输出验证码和密码本身,只记录哪个参数为空
				GameLog.logDebug(this, "=====getResetPwd=======" + (smsCode == null) + (newPwd == null), BillingSDK.DEBUG);
			}
        }
		/**
		 * 验证验证码
		 * @param mCurrentInputNum
		 * @param inputCode
		 * @param idID 用户标识
		 * @param callback
		 */
		public final boolean checkLoginVerifyCode(String mCurrentInputNum,String inputCode,String idID,CodeResultCallback callback) {
			loginCallback=callback;
			// Stored before any validation, so even a call that returns false replaces the number
			// the next login reply will use.
			this.msisdn=mCurrentInputNum;
			GameLog.logDebug(this, "=========" + " getCheckLoginVerifyCode =======",
					true);
			AuthReq authReq = new AuthReq();
			authReq.setMsisdn(msisdn);
			authReq.setSmsVcode(inputCode);
			GameLog.logDebug(this, "=====idID===" + idID, BillingSDK.DEBUG);
			// A null or blank idID returns false before any request; false is also returned when
			// the console ID or either input is null.
			if (idID == null || "".equals(idID.trim())) {
				return false;
			}
			// CommonUtil derives the console ID from the context and idID; a null result counts as
			// a parameter error.
			String conID = CommonUtil.getConsoldID(appContext, idID);
			if (conID != null && mCurrentInputNum != null && inputCode != null) {
				authReq.setConsoleID(conID);
				GameLog.logDebug(this, "=========" + "ConsoleID ===" + conID,
						true);
				GameLog.logDebug(this, "=========" + "mInputNum ===" + msisdn,
						BillingSDK.DEBUG);
				// 验证码不写入日志
				GameLog.logDebug(this, "=========" + "inputCode ===" + "******",
						true);
				Message msg = Message.obtain();
				// what 51 carries the code login; its reply is handled under case 179.
				msg.what = 51;
				msg.obj = authReq;
				PayBillingManager.getSendBillingHandler().sendMessage(msg);
			} else {
				GameLog.logDebug(this, "=====error paramer===", true);
				return false;
			}
			// true only means the request was posted; the login outcome comes later through
			// loginCallback.
			return true;
		}
		/**
		 * 接受SDK回调
		 */
		@Override
		public final void parentMessage(Message msg) {
			GameLog.logDebug(this, "=====msg.what=======" + msg.what,
					true);
			GameLog.logDebug(this, "=====msg.arg1=======" + msg.arg1,
					true);
			GameLog.logDebug(this, "=====msg.arg2=======" + msg.arg2,
					true);
			switch (msg.what) {
			/**
			 * 隐式认证 应答
			 */
			case 161:
				// When arg1 is not 1 there is no result object, and arg1 itself is passed to
				// onValidationFailed.
				if (msg.arg1 == 1) {
					ImpResult impResult = (ImpResult) msg.obj;
					String resultCode = impResult.getResultCode();
					if ("600000".equals(resultCode)) {
						GameLog.logDebug(this,
								"=========" + "implicit auth successful=========",
								true);
						ImpAuthRsp imAuthRsp = impResult.getImpAuthRsp();
						String idID = imAuthRsp.getUserInfo().getIdID();
						UserInfo userInfo = imAuthRsp.getUserInfo();
						if (userInfo != null) {
							// Scans the ext key/value list; each entry keyed "phone" sets the
							// session phone number, so the last such entry wins.
							for (int i = 0; i < userInfo.getExt().size(); i++) {
								if ("phone".equals(userInfo.getExt().get(i).getKey())) {
									UserSession
											.getInstance()
											.setPhoneNumber(
													userInfo.getExt().get(i).getValue());
								}
							}
							UserSession.getInstance().setUserId(idID);
							UserSession.getInstance().setUserInfo(userInfo);
							UserSession.getInstance().setLoggedIn(true);
						}
						// The identity ID goes into the shared constants so later billing requests
						// carry it.
						PayBillingManager.getmPayCommonConstant().setIdentityID(
								idID);
						implicitAuthCallback.onValidationSuccess(idID,
								userInfo);
					} else {
						// A non-success code must be numeric; otherwise parseInt throws
						// NumberFormatException and the callback is not reached.
						int resultCodeInt = Integer.parseInt(impResult
								.getResultCode());
						GameLog.logDebug(this,
								"=========" + "implicit auth failed========="
										+ resultCodeInt + impResult.getDesc(),
								true);
						implicitAuthCallback
								.onValidationFailed(resultCodeInt);
					}
				} else {
					GameLog.logDebug(this,
							"=========" + "implicit auth failed=========",
							true);
					implicitAuthCallback.onValidationFailed(msg.arg1);
				}
				break;
				
				
				/**
				 * 查询余额 应答
				 */
			case 173:
				if (msg.arg1 == 1) {
					ViewDepositsResult viewDepositsResult = (ViewDepositsResult) msg.obj;
					GameLog.logError(this,
							"=====VIEW_DEPOSITS_RESP=======" + viewDepositsResult,
							true);
					if (viewDepositsResult != null
							&& !TextUtils.isEmpty(viewDepositsResult
									.getResultCode())) {
						if ("600000".equals(viewDepositsResult.getResultCode())) {
							GameLog.logError(this,
									"=======get user balance success=====",
									true);
							// The balance is the sum of the deposit, present, specified and
							// third-party amounts, e.g. 100 + 20 + 0 + 5 = 125.
							int totail = 0;
							ViewDepositsRsp viewDepositsRsp = viewDepositsResult
									.getViewDepositsRsp();
							if (viewDepositsRsp != null) {
								int deposit = 0;
								int present = 0;
								int specified = 0;
								int thirdPart = 0;
								// 防止服务器返回空的字符串,转换出现问题
								try {
									// The sum is taken only after all four parse, so one
									// non-numeric field leaves totail at 0 even when the earlier
									// fields were valid.
									deposit = Integer.valueOf(viewDepositsRsp
											.getDeposit()).intValue();
									present = Integer.valueOf(viewDepositsRsp
											.getPresent()).intValue();
									specified = Integer.valueOf(viewDepositsRsp
											.getSpecified()).intValue();
									thirdPart = Integer.valueOf(viewDepositsRsp
											.getThirdpart()).intValue();

									totail = deposit + present + specified
											+ thirdPart;
								} catch (NumberFormatException e) {

								}
								if (balanceCallback != null) {
									// The summed total is delivered through onError(int); a reply
									// without a body object reports onError(0).
									balanceCallback.onError(totail);
								}
							}else{
								if (balanceCallback != null) {
									balanceCallback.onError(0);
								}
							}
						} else {
							GameLog.logError(this,
									"=======get user balance failed=====" + viewDepositsResult.getResultCode() + viewDepositsResult.getResultMsg(),
									true);
							if (balanceCallback != null) {
								// 结果码需为数字,否则抛出异常
								Integer.parseInt(viewDepositsResult.getResultCode());
								// Non-success codes and transport failures (arg1 != 1) both end in
								// onSuccess(), which takes no arguments.
								balanceCallback.onSuccess();
							}
						}
					}
					else {
						// A null result or an empty result code reports 0.
						if (balanceCallback != null) {
							balanceCallback.onError(0);
						}
					}
				} else {
					if (balanceCallback != null) {
						balanceCallback.onSuccess();
					}
				}
				break;

			case 177:
				if (msg.arg1 == 1) {
					// A reply with no registered callback is only dropped, with nothing logged.
					if (null != smsCodeCallback) {
						
						GameLog.logDebug(this,
								"=========" + "get sms code successful=========",
								true);

						smsCodeCallback.onStart();
					}

				} else {
					if (null != smsCodeCallback) {
						GameLog.logDebug(this,
								"=========" + "get sms code failed=========",
								true);
						smsCodeCallback.onStop();
					}
				}
				break;

			case 164:
				if (msg.arg1 == 1) {
					ResetPwdResult resetPwdResult = (ResetPwdResult) msg.obj;
					
					if (resetPwdResult != null
							&& resetPwdResult.getResultCode().equals("600000")) {
						GameLog.logDebug(this,
								"=====set password successful===="
										+ resetPwdResult.getResultCode(),
								true);
						resetPwdCallback.onEnable();
					} else {

						if (resetPwdResult != null) {
							GameLog.logDebug(this,
									"=====set password failed===="
											+ resetPwdResult.getResultCode()
											+ resetPwdResult.getDesc(),
									true);

						}
						resetPwdCallback.onDisable();

					}
				} else {
					resetPwdCallback.onDisable();
				}
				break;
			case 179:
				if (msg.arg1 == 1) {
					AuthResult authResult = (AuthResult) msg.obj;
					if ("600000".equals(authResult.getResultCode())) {
						GameLog.logDebug(this,
								"=======login success=====", true);
						String idID = authResult.getAuthRsp().getUserInfo()
								.getIdID();
						GameLog.logDebug(this,
								"=========idId==" + idID, BillingSDK.DEBUG);

						UserInfo userInfo = authResult.getAuthRsp()
								.getUserInfo();

						if (userInfo != null) {
							for (int i = 0; i < userInfo.getExt().size(); i++) {
								if ("phone".equals(userInfo.getExt().get(i)
										.getKey())) {
									UserSession
											.getInstance()
											.setPhoneNumber(
													userInfo.getExt().get(i)
															.getValue());
								}
							}
							
							UserSession.getInstance().setUserId(idID);
							UserSession.getInstance().setUserInfo(userInfo);
							UserSession.getInstance().setLoggedIn(true);
						}
						// The number stored by checkLoginVerifyCode is passed to setImsi and
						// starts the three-hour renewal timer, which starts only once per
						// MsisdnManager.
						PayBillingManager.getmPayCommonConstant()
								.setIdentityID(idID);
						PayBillingManager.getmPayCommonConstant().setImsi(
								this.msisdn);

						MsisdnManager.getInstance().startUserTransLoginTimer(this.msisdn);
						// The callback receives the number, not the identity ID, and is called
						// before the campaign refresh and the UserDataStore writes.
						loginCallback.onTextResult(msisdn);
				
						// 获取防刷量等级信息
						CampaignReporter.getInstance().queryAntiRushLevel(
								UserDataStore.readUserInfoFromSdcard());
						
						// Uses the UserSession values just set, so the phone passed here is the
						// ext "phone" entry rather than msisdn.
						CampaignManager.getInstance().refresh(appContext, UserSession.getInstance().getUserId(),UserSession.getInstance().getPhoneNumber());
						
						// Persists the login flag, identity ID and number and clears the
						// remember-password flag; getViewDeposits and resetPassword later read the
						// identity ID from here.
						UserDataStore.setLoggedIn(appContext);
						UserDataStore.saveIdentityId(appContext, idID);
						
						UserDataStore.savePhoneNumber(appContext, msisdn);
						UserDataStore.saveRememberPwdFlag(appContext, false);
					} else {
						GameLog.logDebug(this,
								"=========login failed  !!!!!!!!!!!!!!!=====getResultCode==" + authResult.getResultCode() + authResult.getDesc(),
								true);
						// A failure code must parse as an int; a transport failure below reports
						// 0.
						loginCallback.onCodeResult(Integer.parseInt(authResult.getResultCode()));
					}

				} else {
					GameLog.logDebug(this, "=======login failed=====",
							true);
					loginCallback.onCodeResult(0);
				}
				break;
			case 172:
				// 消费记录结果未回传给调用方
				if (msg.arg1 == 1) {
					ConsumeHistoryResult consumeHistoryResult = (ConsumeHistoryResult) msg.obj;
					GameLog.logError(this, "=====GET_CONSUME_HISTORY_LIST_RESP=======" + consumeHistoryResult, BillingSDK.DEBUG);
					if (consumeHistoryResult != null
							) {
						GameLog.logError(this,
								"=====GET_CONSUME_HISTORY_LIST_RESP=======" + consumeHistoryResult.getResultCode(),
								true);
						// Only code "600000" with a non-empty list reaches the callback check.
						if ("600000".equals(consumeHistoryResult.getResultCode())) {
							ConsumeHistoryRsp consumeHistoryRsp = consumeHistoryResult
									.getConsumeHistoryRsp();
							if (consumeHistoryRsp != null&&consumeHistoryRsp.getConsumeHistoryInfos()!=null&&consumeHistoryRsp.getConsumeHistoryInfos().size()>0) {
								if (consumeHistoryCallback != null) {
									consumeHistoryRsp.getConsumeHistoryInfos();
								}
							}
							
						}else{
							
							if (consumeHistoryCallback != null) {
								// 结果码需为数字,否则抛出异常
								Integer
										.parseInt(consumeHistoryResult
												.getResultCode());
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
		
		
		

	}
