/*
 * Singleton that sends charge token requests to the billing handler and passes the replies back to
 * the caller. applyToken, cancelToken and queryTokenStatus each build a request object, store the
 * caller's callback in a one-slot field, and post a Message to PayBillingManager's send handler.
 * Replies arrive later through parentMessage, which switches on message.what and calls whichever
 * callback is stored at that moment. init registers this instance as a billing message listener so
 * replies can reach parentMessage. Each callback field holds only one listener, so a second call
 * of the same kind made before the reply arrives replaces the first caller's callback.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ChargeTokenApplyReq;
import com.talrario.billingsdk.domain.req.ChargeTokenCancelReq;
import com.talrario.billingsdk.domain.req.ChargeTokenQueryReq;
import com.talrario.billingsdk.domain.resp.ChargeTokenApplyResult;
import com.talrario.billingsdk.domain.resp.ChargeTokenCancelResult;
import com.talrario.billingsdk.domain.resp.ChargeTokenQueryResult;
import com.talrario.billingsdk.domain.resp.ChargeTokenQueryRsp;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;
import com.talrario.gamesdk.tv.pay.callback.PrepareCallback;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

public final class ChargeTokenManager
  implements BillingMessageListener
{
  /**
   * Created lazily by getInstance while holding the class lock; init returns this same field.
   */
  private static ChargeTokenManager instance;
  /**
   * Gets onResult with the token, or onFinish on any apply failure; each applyToken call replaces
   * it, and only clearApplyListener clears it.
   */
  private FinishCallback applyListener;
  private ValidationCallback cancelListener;
  private Context context;
  /**
   * Shared by queryTokenStatus and cancelToken: query replies send it a status code, and it gets
   * onPrepare when a query or cancel request is not delivered.
   */
  private PrepareCallback queryListener;
  
  private ChargeTokenManager() {}
  
  /**
   * synchronized, so threads calling this at the same time still end up with a single instance.
   */
  public static synchronized ChargeTokenManager getInstance()
  {
    if (instance == null) {
      instance = new ChargeTokenManager();
    }
    return instance;
  }
  
  /**
   * Fills a ChargeTokenApplyReq from the common constants, the charge constants and the charge
   * point info looked up by consumeCode, then posts it with what 39; the token comes back later in
   * case 167 of parentMessage.
   */
  public final void applyToken(String consumeCode, FinishCallback listener)
  {
    GameLog.logDebug(this, "=======getToken=======", true);
    // The listener is stored before the null check, so a null consumeCode still replaces the
    // previous listener, but that listener is never called because no request is sent.
    this.applyListener = listener;
    if (consumeCode == null) {
      GameLog.logDebug(this, "=======getToken=====propertyId==" + consumeCode, true);
      return;
    }
    ChargeTokenApplyReq request = new ChargeTokenApplyReq();
    request.setFeeType(PayBillingManager.getmPayCommonConstant().getFeeType());
    request.setPhoneSDKVersion(PayBillingManager.getmPayCommonConstant().getPhoneSDKVersion());
    String userId = PayBillingManager.getmPayCommonConstant().getUserId();
    // A null user id is replaced by a fixed id string instead of being sent as null.
    if (userId == null) {
      request.setUserId("0123456789");
    } else {
      request.setUserId(userId);
    }
    request.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
    request.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
    request.setConsumeCode(consumeCode);
    request.setChannelId(PayBillingManager.getInstance().getmChargeConstant().getChid());
    request.setLoginUserId(PayBillingManager.getmPayCommonConstant().getLoginUserId());
    request.setdId(PayBillingManager.getmPayCommonConstant().getdId());
    request.setSDKSessionID(PayBillingManager.getmPayCommonConstant().getSDKSessionID());
    request.setCpparam(PayBillingManager.getmPayCommonConstant().getCpparam());
    request.setContentName(PayBillingManager.getmChargePointInfo(consumeCode).getGameName());
    request.setPropertyName(PayBillingManager.getmChargePointInfo(consumeCode).getPropsName());
    request.setPropertyPrice(PayBillingManager.getmChargePointInfo(consumeCode).getPropsPrice());
    request.setCstel(PayBillingManager.getmChargePointInfo(consumeCode).getServiceTel());
    // Overrides the login user id set above with a fixed value
    request.setLoginUserId("12300000000");
    // Once sendMessage is called, the handler owns the Message, so it must not be reused here.
    Message message = Message.obtain();
    message.what = 39;
    message.obj = request;
    PayBillingManager.getSendBillingHandler().sendMessage(message);
  }
  
  /**
   * Posts a cancel request with what 40; the reply in case 168 goes to cancelCallback, and an
   * undelivered cancel goes to queryCallback.onPrepare.
   */
  public final void cancelToken(String token, ValidationCallback cancelCallback, PrepareCallback queryCallback)
  {
    GameLog.logDebug(this, "=====chargeTokenCancel==token==", true);
    this.cancelListener = cancelCallback;
    // Overwrites any listener set by queryTokenStatus, so a pending query reply is delivered to
    // queryCallback instead.
    this.queryListener = queryCallback;
    Message message = new Message();
    message.what = 40;
    ChargeTokenCancelReq request = new ChargeTokenCancelReq();
    request.setToken(token);
    message.obj = request;
    PayBillingManager.getSendBillingHandler().sendMessage(message);
  }
  
  public final void clearApplyListener()
  {
    this.applyListener = null;
  }
  
  public final void clearCancelListener()
  {
    this.cancelListener = null;
  }
  
  public final void clearQueryListener()
  {
    this.queryListener = null;
  }
  
  /**
   * Must run before requests are sent so replies reach parentMessage; it returns the static
   * instance, which is this object when it was obtained through getInstance.
   */
  public final ChargeTokenManager init(Context context)
  {
    this.context = context;
    PayBillingManager.getInstance().addBillingMessageListener(this);
    return instance;
  }
  
  /**
   * Dispatches billing replies: 167 is apply, 181 is query and 168 is cancel, and any other what
   * is ignored. arg1 == 1 marks a delivered reply whose obj is the matching result type; any other
   * arg1 counts as failure and obj is not read.
   */
  @Override
  public final void parentMessage(Message message)
  {
    GameLog.logDebug(this, "=======msg.what=====" + message.what, true);
    GameLog.logDebug(this, "=======msg.arg1=====" + message.arg1, true);
    GameLog.logDebug(this, "=======msg.arg2=====" + message.arg2, true);
    switch (message.what)
    {
    default: 
      return;
    case 167: 
      // Result of a token apply request; arg1 == 1 means the request went through
      if (message.arg1 == 1)
      {
        ChargeTokenApplyResult applyResult = (ChargeTokenApplyResult)message.obj;
        // A delivered reply can still lack the apply response; that case ends in onFinish, just
        // like arg1 != 1.
        if (applyResult.getChargeTokenApplyRsp() != null)
        {
          String token = applyResult.getChargeTokenApplyRsp().getToken();
          GameLog.logDebug(this, "========get token successful ===", true);
          if (this.applyListener != null) {
            this.applyListener.onResult(token);
          }
          return;
        }
        GameLog.logDebug(this, "=========get token failed!!=======", true);
        Integer.parseInt(applyResult.getResultCode());
        if (this.applyListener != null) {
          this.applyListener.onFinish();
        }
      }
      else
      {
        GameLog.logDebug(this, "=========PayCtrlMessage.CHARGE_TOKEN_APPLY_FAILURE=======", true);
        if (this.applyListener != null) {
          this.applyListener.onFinish();
        }
      }
      return;
    case 181: 
      // Result of a token status query
      if (message.arg1 == 1)
      {
        ChargeTokenQueryResult queryResult = (ChargeTokenQueryResult)message.obj;
        // Only the result code "600000" yields a status; any other code, including null, leads to
        // onPrepare.
        if ("600000".equals(queryResult.getResultCode()))
        {
          ChargeTokenQueryRsp queryRsp = queryResult.getChargeTokenQueryRsp();
          GameLog.logDebug(this, "=====chargeTokenQueryRsp.getStatus()====" + queryRsp.getStatus().toString(), true);
          // The status is converted to an int through its string form, so a status "2" gives
          // onProgress(2), while a non-numeric status throws NumberFormatException before the
          // listener is called.
          int status = Integer.parseInt(queryRsp.getStatus().toString());
          if (this.queryListener != null) {
            this.queryListener.onProgress(status);
          }
          return;
        }
        GameLog.logDebug(this, "=====chargeTokenQueryRsp failed====" + queryResult.getResultCode(), true);
        if (this.queryListener != null) {
          this.queryListener.onPrepare();
        }
        return;
      }
      // When arg1 is not 1, the failure goes to onPrepare, or is only logged if no listener is
      // set.
      if (this.queryListener != null)
      {
        this.queryListener.onPrepare();
        return;
      }
      GameLog.logDebug(this, "===mOnGetTokenStatusListener is null===", true);
      return;
    case 168: 
      // Result of a token cancel request
      if (message.arg1 == 1)
      {
        ChargeTokenCancelResult cancelResult = (ChargeTokenCancelResult)message.obj;
        // On "600000", the code string and a null UserInfo go to onValidationSuccess; any other
        // code is parsed for onValidationFailed, so "600123" gives onValidationFailed(600123) and
        // a non-numeric code throws NumberFormatException.
        if ("600000".equals(cancelResult.getResultCode()))
        {
          if (this.cancelListener != null)
          {
            GameLog.logDebug(this, "=====cancel token success====" + cancelResult.getResultCode(), true);
            this.cancelListener.onValidationSuccess(cancelResult.getResultCode(), null);
          }
        }
        else if (this.cancelListener != null)
        {
          GameLog.logDebug(this, "=====cancel token failed====" + cancelResult.getResultCode(), true);
          this.cancelListener.onValidationFailed(Integer.parseInt(cancelResult.getResultCode()));
        }
      }
      else if (this.queryListener != null)
      {
        // A cancel that was not delivered is reported through the query callback, not the cancel
        // callback.
        this.queryListener.onPrepare();
      }
      return;
    }
  }
  
  /**
   * Posts a status query with what 53 and makes listener the query callback; in case 181 it then
   * gets onProgress with the status, or onPrepare on failure.
   */
  public final void queryTokenStatus(String token, PrepareCallback listener)
  {
    GameLog.logDebug(this, "=====searcher token status==token==", true);
    this.queryListener = listener;
    Message message = new Message();
    message.what = 53;
    ChargeTokenQueryReq request = new ChargeTokenQueryReq();
    request.setToken(token);
    message.obj = request;
    PayBillingManager.getSendBillingHandler().sendMessage(message);
  }
}
