/*
 * Bridges the TV-side pay flow and the connected phone controller over the command server, using
 * message type 4 for all billing traffic. The send methods report validation failures (msg 7),
 * validation successes (msg 6) and billing results (msg 10) to the current controller, and each
 * one arms a 20-second OverTimeTask. Incoming billing responses (5) and SMS code notices (9)
 * cancel the newest timeout and go to PayFlowManager, whose callbacks call back into these send
 * methods. Result messages (41, 42) drive the status dialog and the final pay-result callback.
 */
package com.talrario.gamesdk.tv.pay.flow;

import android.os.Handler;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.connection.CommandHandler;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.OverTimeTask;
import com.talrario.gamesdk.tv.pay.ZeroSmsManager;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.PayBillingStatusDialog;
import com.talrario.gamesdk.tv.user.ControllerListener;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.HomeSDKCallback;
import com.openpad.api.OPD_Agent;

import java.util.HashMap;

/**
 * 支付管理类
 */
public final class TvPayManager implements CommandHandler,
        ControllerListener {

    /**
     * The instance.
     */
    private static TvPayManager instance;
    /**
     * The timeout task.
     */
    private OverTimeTask timeoutTask;
    private String pendingText = "";
    /**
     * The home sdk call back.
     */
    private HomeSDKCallback homeCallback;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first calls getInstance; that thread must have a Looper, or construction throws.
     */
    private Handler handler;

    /**
     * Instantiates a new tvpay manager.
     */
    private TvPayManager() {
        GameLog.log(this, "TvPayManager-->TvPayManager", true, 2);
        // The first getInstance call subscribes the singleton to incoming commands and to
        // controller connection events.
        ServiceLocator.getCommandServer().addCommandHandler(this);
        ServiceLocator.getUserManager().addControllerListener(this);
        handler = new Handler();
    }

    /**
     * Gets the single instance of TvPayManager.
     *
     * @return single instance of TvPayManager
     */
    public static synchronized TvPayManager getInstance() {
        if (instance == null) {
            instance = new TvPayManager();
        }
        return instance;
    }

    /**
     * Handle send sms response.
     *
     * @param sourceIP the ip, where the request sent from.
     * @param objs     the response msg which receivered from client.
     */
    private void handleSendSmsResponse(String sourceIP, Object[] objs) {

        // The result is only logged; no pay-flow state changes on an SMS send result.
        if (sourceIP != null) {
            // objs[0] must be an Integer SMS type; for types 0 and 1, objs[2] must also be an
            // Integer, or the cast or the index fails.
            int smsType = ((Integer) objs[0]);
            GameLog.log(this, "handleSendSmsRes-->smsType==" + smsType, true, 2);
            for (int i = 0; i < objs.length; i++) {
                GameLog.log(this, "objs" + i + "==" + objs[i], true, 2);
            }
            if (0 == smsType) {
                GameLog.log(this, "send the 0 remb sms res-->smsResult==" + ((Integer) objs[2]), true, 2);
            } else if (1 == smsType) {
                GameLog.log(this, "send the pay sms res-->smsResult==" + ((Integer) objs[2]), true, 2);
            }
        } else {
            GameLog.log(this, "==============ip is null !!!!============", true, 2);
        }

    }

    /**
     * Tells the controller that the billing validation failed.
     *
     * @param stage the billing policy whose validation failed.
     * @param sms   the failure code.
     * @param payId the pay id.
     */
    public final void sendValidationFailRequest(int stage, int sms,
                                                String payId) {
        GameLog.log(this, "sendBillingValidatiionFailRequest-->", true, 2);
        // The timeout is armed before the stage is checked, so even an unknown stage that sends
        // nothing leaves a 20-second OverTimeTask pending. The field keeps only the newest task,
        // so handle can cancel only that one.
        timeoutTask = new OverTimeTask(7);
        handler.postDelayed(timeoutTask, 20000);
        String sourceIP = ServiceLocator.getUserManager().getCurrentController().getIP();
        // Stages 3, 4 and 5 send the same payload shape, with the stage in both the first and
        // fourth slots; for example, stage 4 with code 2 gives {4, 2, payId, 4, null}.
        // SmsReceiverCallback can pass stage 1 or 2, which fall to the default branch and are only
        // logged.
        switch (stage) {
            case 3:
                ServiceLocator.getCommandServer().sendCommand(
                        sourceIP,
                        4,
                        7,
                        new Object[]{stage, sms, payId, 3, null});

                break;
            case 4:
                ServiceLocator.getCommandServer().sendCommand(
                        sourceIP,
                        4,
                        7,
                        new Object[]{stage, sms, payId, 4, null});

                break;
            case 5:

                ServiceLocator.getCommandServer().sendCommand(
                        sourceIP,
                        4,
                        7,
                        new Object[]{stage, sms, payId, 5, null});
                break;
            default:
                GameLog.log(this, "sendBillingValidatiionFailRequest-->failCode" + stage, true, 2);
                break;
        }

    }

    /**
     * Tells the controller that the billing validation succeeded.
     *
     * @param state                    0 to send the sms content, 1 to send the phone number request.
     * @param getcheckPicVerifyCodeRes the request parameters.
     */
    public final void sendValidationSuccessRequest(int state,
                                                   HashMap getcheckPicVerifyCodeRes) {
        GameLog.log(this, "sendBillingValidatiionSuccessRequest-->", true, 2);
        GameLog.log(this, "stateCode ==" + state, true, 2);

        String sourceIP = ServiceLocator.getUserManager().getCurrentController().getIP();
        GameLog.log(this, "ip ==" + sourceIP, true, 2);

        // The controller's IMEI is sent as the device id in the state 0 payload.
        String deviceId = ServiceLocator.getUserManager().getCurrentController().getImei();
        GameLog.log(this, "deviceId ==" + deviceId, true, 2);

        // Armed before the state is checked, as in the failure path, so an unknown state still
        // leaves a timeout pending.
        timeoutTask = new OverTimeTask(8);
        handler.postDelayed(timeoutTask, 20000);
        switch (state) {
            // State 0 comes from SmsReceiverCallback. The map must hold String values under payid,
            // smsid, receiver and content; they are sent with a leading 1 and the device id.
            case 0: {
                String payid = (String) getcheckPicVerifyCodeRes
                        .get("payid");
                String smsid = (String) getcheckPicVerifyCodeRes
                        .get("smsid");
                String receiver = (String) getcheckPicVerifyCodeRes
                        .get("receiver");
                String content = (String) getcheckPicVerifyCodeRes
                        .get("content");

                ServiceLocator.getCommandServer().sendCommand(
                        sourceIP,
                        4,
                        6,
                        new Object[]{1, payid, smsid, receiver, content, deviceId});

                break;
            }
            // State 1 comes from PhoneNumberCallback and uses only payid, sent as {8, payid, 5}.
            case 1: {
                String payid = (String) getcheckPicVerifyCodeRes
                        .get("payid");
                ServiceLocator.getCommandServer().sendCommand(
                        sourceIP,
                        4,
                        6,
                        new Object[]{8, payid, 5});

                break;
            }
            default:
                GameLog.log(this, "handleBillingPolicyValidationResults-->stateCode" + state, true, 2);
                break;
        }

    }


    /**
     * When billing has completed and the newly connected controller has no MSISDN (null or empty),
     * that controller is sent an empty type 4, msg 16 command at its own IP rather than the
     * current controller's.
     */
    @Override
    public final void onControllerConnected(Controller device) {
        GameLog.log(this, "TvaPayManager-->phoneaccess  " + PayBillingManager.getBillingCompleted(), true, 2);
        if (PayBillingManager.getBillingCompleted()) {
            if (device.getMsisdn() == null
                    || device.getMsisdn().length() == 0) {
                GameLog.log(this, "device.getMsisdn() == null-->device.getMsisdn().length() == 0", true, 2);
                ServiceLocator
                        .getCommandServer()
                        .sendCommand(device.getIP(),
                                4,
                                16,
                                new Object[]{});
            }
        }
    }

    /**
     * Sets the home sdk callback.
     *
     * @param homesdkCallback :callback interface
     */

    public final void setHomeCallback(HomeSDKCallback homesdkCallback) {
        homeCallback = homesdkCallback;
    }

    /**
     * Sends the billing result to the controller.
     *
     * @param payId     the pay id
     * @param payResult the pay result
     * @param errorCode the error code
     */

    public final void sendBillingResultRequest(String payId,
                                               int payResult, int errorCode) {

        GameLog.log(this, "sendBillingResutlRequest-->", true, 2);
        // Billing results arm timeout id 10. Callers pass payResult 0 for success and 1 for
        // failure, with the charge error code or 0.
        timeoutTask = new OverTimeTask(10);
        handler.postDelayed(timeoutTask, 20000);
        String sourceIP = ServiceLocator.getUserManager().getCurrentController().getIP();

        ServiceLocator.getCommandServer().sendCommand(
                sourceIP,
                4,
                10,
                new Object[]{payId, payResult, errorCode});

    }

    /**
     * Handles a message received from a controller.
     *
     * @param sourceIP the IP from where the message was sent.
     * @param type     the type of the message.
     * @param msgType  the message id.
     * @param objects  the message parameters.
     * @return true if the message type is handled here.
     */
    @Override
    public final boolean handle(String sourceIP, int type,
                                int msgType, Object[] objects) {

        // Any type 4 message counts as handled, including unknown msg ids that are only logged;
        // every other type returns false.
        boolean ret = false;
        switch (type) {
            case 4:
                ret = true;
                switch (msgType) {
                    case 5:// billing request response

                        GameLog.log(this, "====BILLING_REQUES_RES-->", true, 2);
                        // Like messages 9, 17 and 43, this message is ignored when the source IP
                        // is null; message 41 is handled without that check.
                        if (null == sourceIP) {
                            GameLog.log(this, "==============ip is null!!!!==================", true, 2);
                            break;
                        }
                        GameLog.log(this, "handleSendBillingRequestRes-->", true, 2);
                        // Cancels only the task currently held in timeoutTask, which is the most
                        // recently armed one.
                        handler.removeCallbacks(timeoutTask);
                        String payid = null;
                        String authCode = null;
                        String imsi = ServiceLocator.getUserManager().getCurrentController().getImsi();
                        String deviceId = ServiceLocator.getUserManager().getCurrentController().getImei();
                        // Expected payload is an Integer policy and an Integer result, then String
                        // pay id, input code and session id. The current controller's IMSI and
                        // IMEI are added to the map alongside them; PayFlowManager reads payid,
                        // input and sessionId from it.
                        int billingPolicy = ((Integer) objects[0]);
                        int response = ((Integer) objects[1]);
                        payid = (String) objects[2];
                        authCode = ((String) objects[3]);
                        String sessionid = (String) objects[4];
                        HashMap getcheckPicVerifyCodeRes = new HashMap();
                        getcheckPicVerifyCodeRes.put("payid", payid);
                        getcheckPicVerifyCodeRes.put("imsi", imsi);
                        getcheckPicVerifyCodeRes.put("input", authCode);
                        getcheckPicVerifyCodeRes.put("sessionId", sessionid);
                        getcheckPicVerifyCodeRes.put("deviceId", deviceId);
                        PayFlowManager.getInstance().handlePayPolicyResponse(billingPolicy, response, getcheckPicVerifyCodeRes);
                        break;
                    case 9:// sms verification code notice
                        GameLog.log(this, "====SMS_VERIFICATION_CODE_NOTICE-->", true, 2);
                        if (null == sourceIP) {
                            GameLog.log(this, "============ip is null!!!!================", true, 2);
                            break;
                        }
                        // objects[0] is not read. objects[1] is the pay id and objects[2] is the
                        // code the user entered, which must be non-null for PayFlowManager's
                        // logging.
                        String payId = (String) objects[1];
                        GameLog.log(this, "handleSendBillingRequestRes_SmsCode-->payId=" + payId, true, 2);
                        handler.removeCallbacks(timeoutTask);
                        String inputContent = ((String) objects[2]);
                        PayFlowManager.getInstance().handleSmsVerificationCode(payId, inputContent);
                        break;
                    case 43:// phone number

                        GameLog.log(this, "====PAY_PHONE_NUMBER_PHASE2-->", true, 2);
                        if (null == sourceIP) {
                            GameLog.log(this, "==============ip is null !!!!============", true, 2);
                            break;
                        }

                        // Reuses the payId local declared under case 9, which is in scope across
                        // the whole switch block. It is assigned here before use, so moving that
                        // declaration breaks this case.
                        payId = (String) objects[0];
                        ZeroSmsManager.getInstance().handleUserMsisdn(sourceIP, payId);
                        break;
                    case 41:// pay result

                        GameLog.log(this, "====PAY_RESULT_RETRY_PHASE2-->", true, 2);
                        GameLog.log(this, "TvPayManager===handlerPayResult-->", true, 2);
                        // objects[0] must be an Integer. 0 moves the dialog to state 2, 1 moves it
                        // to state 3, 2 dismisses it if shown, and other values do nothing. A null
                        // context is passed here, unlike in PaySuccessCallback.
                        int payResult = ((Integer) objects[0]);
                        switch (payResult) {

                            case 0://pay successful.
                                PayBillingManager.getInstance().updatePayBillingStatusDialog(2, null);
                                break;
                            case 1://pay failed.
                                PayBillingManager.getInstance().updatePayBillingStatusDialog(3, null);
                                break;
                            case 2:
                                PayBillingStatusDialog mPayBillingStatusDialog = PayBillingManager.getInstance().getmPayBillingStatusDialog();
                                if (null != mPayBillingStatusDialog && mPayBillingStatusDialog.isShowing()) {
                                    mPayBillingStatusDialog.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42:// pay result ui closed
                        GameLog.log(this, "====PAY_RESULT_UI_CLOSE_PHASE2-->", true, 2);
                        // Returns early only when both the IP and objects[0] are null; either one
                        // alone passes the check.
                        if (null == sourceIP && (null == objects[0])) {
                            GameLog.log(this, "==============ip is null!!!!===============", true, 2);
                            break;
                        }

                        PayBillingStatusDialog mPayBillingStatusDialog = PayBillingManager.getInstance().getmPayBillingStatusDialog();
                        // Nothing is reported unless the status dialog is currently showing, so a
                        // repeated close message after dismissal has no effect.
                        if (null != mPayBillingStatusDialog && mPayBillingStatusDialog.isShowing()) {
                            int result = ((Integer) objects[0]);

                            // Controller codes map to stored results as 0 to 0, -1 to 1 and 1 to
                            // 2. Code 2 and any other value leave the previous stored result in
                            // place, and that result is still reported below.
                            switch (result) {

                                case 0://pay successful.
                                    PayBillingManager.getmPayResultInfo().setPayResult(0);
                                    break;
                                case -1:
                                    PayBillingManager.getmPayResultInfo().setPayResult(1);
                                    break;
                                case 1:
                                    PayBillingManager.getmPayResultInfo().setPayResult(2);
                                    break;
                                case 2:
                                    break;
                            }
                            //回调支付结果
                            TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
                            // After reporting, the system-key flag and the paying flag are both
                            // cleared before the dialog closes.
                            OPD_Agent.setIsSystemKeyEvent(false);
                            TvHomeSDK.setIsPaying(false);
                            mPayBillingStatusDialog.dismiss();
                            GameLog.log(this, "==============pay result ==" + PayBillingManager.getmPayResultInfo().getPayResult(), true, 2);
                        }

                        break;
                    case 3:// for zero remb success and pay result,0 for remb and 1 for pay
                        GameLog.log(this, "SEND_SMS_RES-->", true, 2);
                        handleSendSmsResponse(sourceIP, objects);
                        break;
                    case 17: {// phone device info
                        GameLog.log(this, "SEND_PHONE_DEVICE_INFO-->", true, 2);
                        if (null == sourceIP) {
                            GameLog.log(this, "==============ip is null !!!!============", true, 2);
                            break;
                        }
                        // Expects nine String entries in the order read below; fewer entries throw
                        // ArrayIndexOutOfBoundsException.
                        String userAgent = (String) objects[0];
                        String resolution = (String) objects[1];
                        String macAddress = (String) objects[2];
                        String operatingSystem = (String) objects[3];
                        String networkType = (String) objects[4];
                        String deviceBrand = (String) objects[5];
                        String deviceType = (String) objects[6];
                        String deviceImsi = (String) objects[7];
                        String imei = (String) objects[8];
                        HashMap extendField = new HashMap();
                        extendField.put("ua", userAgent);
                        extendField.put("screen", resolution);
                        extendField.put("macAddress", macAddress);
                        extendField.put("os", operatingSystem);
                        extendField.put("network", networkType);
                        extendField.put("brand", deviceBrand);
                        extendField.put("model", deviceType);
                        extendField.put("imsi", deviceImsi);
                        extendField.put("imei", imei);
                        extendField.put("deviceId", imei);
                        extendField.put("sdkVersion", TvHomeSDK
                                .getHomeSdkVersion());
                        break;
                    }
                    default:
                        GameLog.log(this, "receiverData-->type=" + msgType, true, 2);
                        break;
                }

                break;
        }
        return ret;
    }

    @Override
    public final void onControllerDisconnected() {
        // Only logs; no billing state is reset on disconnect.
        GameLog.log(this, "join", true, 2);

    }

    @Override
    public final void onSearchStarted() {

    }

    @Override
    public final void onSearchStopped() {
    }
}
