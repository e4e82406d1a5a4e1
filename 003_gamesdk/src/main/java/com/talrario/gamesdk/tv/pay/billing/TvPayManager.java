/*
 * Routes commands whose cmd is 4 from the command server into the billing flow and sends billing
 * reports to the master's IP. Each outgoing report posts a fresh OverTimeTask 20 seconds out, then
 * schedules a command; incoming types 5 and 9 cancel the latest task and hand their payload to
 * BillingFlow. Types 41 and 42 change or close the status dialog, and 42 also delivers the pay
 * result to the home SDK callback; type 43 passes a msisdn to MsisdnManager. The singleton
 * registers itself with the command server and user manager when first built.
 */
package com.talrario.gamesdk.tv.pay.billing;

import android.os.Handler;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.OverTimeTask;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.PayBillingStatusDialog;
import com.talrario.gamesdk.tv.user.ControllerEventListener;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.HomeSDKCallback;
import com.openpad.api.OPD_Agent;

import java.util.HashMap;

public final class TvPayManager implements ConnectionListener, ControllerEventListener {
    private static TvPayManager instance;

    /**
     * Made with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance; that thread must have one.
     */
    private Handler handler;
    /**
     * Holds only the latest posted task, so removeCallbacks in handle cancels that one alone.
     */
    private OverTimeTask timeoutTask;
    private HomeSDKCallback homeCallback;
    private String sessionTag = "";

    /**
     * Listeners are added here, so registration happens once, on the first getInstance.
     */
    private TvPayManager() {
        GameLog.logDebug(this, "TvPayManager-->TvPayManager", true);
        ServiceLocator.getCommandServer().addListener(this);
        ServiceLocator.getUserManager().addPlayerListener(this);
        this.handler = new Handler();
    }

    public static synchronized TvPayManager getInstance() {
        if (instance == null)
            instance = new TvPayManager();
        return instance;
    }

    /**
     * objs[0] must be an Integer SMS type; for types 0 and 1, objs[2] is read as an Integer
     * result. Both are only logged, and nothing is read when ip is null.
     */
    private void handleSendSmsResult(String ip, Object[] objs) {
        if (ip != null) {
            //短信类型
            int smsType = ((Integer) objs[0]).intValue();
            GameLog.logDebug(this, "handleSendSmsRes-->smsType==" + smsType, true);
            for (int i = 0; i < objs.length; i++)
                GameLog.logDebug(this, "objs" + i + "==" + objs[i], true);

            if (smsType == 0) {
                //结果
                int smsResult = ((Integer) objs[2]).intValue();
                GameLog.logDebug(this, "send the 0 remb sms res-->smsResult==" + smsResult, true);
            } else if (1 == smsType) {
                //结果
                int smsResult = ((Integer) objs[2]).intValue();
                GameLog.logDebug(this, "send the pay sms res-->smsResult==" + smsResult, true);
            }
        } else {
            GameLog.logDebug(this, "==============ip is null !!!!============", true);
        }

    }

    /**
     * The timeout is posted before the switch, so a policy outside 3 to 5, which only logs, still
     * gets one. Example: policy 4, error 12, pay id P schedules type 7 with {4, 12, P, 4, null}.
     */
    public final void sendBillingValidationFailRequest(int frompolicy, int errorCode, String payid) {
        GameLog.logDebug(this, "sendBillingValidatiionFailRequest-->", true);
        this.timeoutTask = new OverTimeTask(7);
        this.handler.postDelayed(this.timeoutTask, 20000);
        String ip = ServiceLocator.getUserManager().getMaster().getIP();
        switch (frompolicy) {
            case 3:
                ServiceLocator.getCommandServer().schedule(ip, 4, 7, new Object[]{Integer.valueOf(frompolicy), Integer.valueOf(errorCode), payid, Integer.valueOf(3), null});
                break;
            case 4:
                ServiceLocator.getCommandServer().schedule(ip, 4, 7, new Object[]{Integer.valueOf(frompolicy), Integer.valueOf(errorCode), payid, Integer.valueOf(4), null});
                break;
            case 5:
                ServiceLocator.getCommandServer().schedule(ip, 4, 7, new Object[]{Integer.valueOf(frompolicy), Integer.valueOf(errorCode), payid, Integer.valueOf(5), null});
                break;
            default:
                GameLog.logDebug(this, "sendBillingValidatiionFailRequest-->failCode" + frompolicy, true);
        }
    }

    /**
     * stateCode 0 needs payid, smsid, receiver and content in params and sends them as type 6
     * after a leading 1, followed by the master's IMEI; stateCode 1 needs only payid and sends {8,
     * payid, 5}. Other codes only log, though the timeout is already posted.
     */
    public final void sendBillingValidationSuccessRequest(int stateCode, HashMap<String, String> params) {
        GameLog.logDebug(this, "sendBillingValidatiionSuccessRequest-->", true);
        GameLog.logDebug(this, "stateCode ==" + stateCode, true);
        String ip = ServiceLocator.getUserManager().getMaster().getIP();
        GameLog.logDebug(this, "ip ==" + ip, true);
        String deviceId = ServiceLocator.getUserManager().getMaster().getImei();
        GameLog.logDebug(this, "deviceId ==" + deviceId, true);
        this.timeoutTask = new OverTimeTask(8);
        this.handler.postDelayed(this.timeoutTask, 20000);
        switch (stateCode) {
            case 0:
                String payid = params.get("payid");
                String smsid = params.get("smsid");
                String receiver = params.get("receiver");
                String content = params.get("content");
                ServiceLocator.getCommandServer().schedule(ip, 4, 6, new Object[]{Integer.valueOf(1), payid, smsid, receiver, content, deviceId});
                break;
            case 1:
                // Reuses the payid declared in case 0, since all cases of a switch share one
                // scope.
                payid = params.get("payid");
                ServiceLocator.getCommandServer().schedule(ip, 4, 6, new Object[]{Integer.valueOf(8), payid, Integer.valueOf(5)});
                break;
            default:
                GameLog.logDebug(this, "handleBillingPolicyValidationResults-->stateCode" + stateCode, true);
        }
    }

    @Override
    public final void onControllerAdded(Controller controller) {
        GameLog.logDebug(this, "TvaPayManager-->phoneaccess  " + PayBillingManager.getBillingCompleted(), true);
        if (PayBillingManager.getBillingCompleted() && (controller.getMsisdn() == null || controller.getMsisdn().length() == 0)) {
            GameLog.logDebug(this, "device.getMsisdn() == null-->device.getMsisdn().length() == 0", true);
            ServiceLocator.getCommandServer().schedule(controller.getIP(), 4, 16, new Object[]{});
        }
    }

    @Override
    public final void onPlayerJoined() {
    }

    @Override
    public final void onPlayerLeft() {
    }

    public final void setHomeSDKCallback(HomeSDKCallback cb) {
        this.homeCallback = cb;
    }

    /**
     * Schedules type 10 with the pay id, result code and error code; PayStatusCallback passes 0 on
     * success and 1 on failure, and PayFailureCallback passes 1 with error 0.
     */
    public final void sendBillingResultRequest(String payId, int paySDK_Code, int errorCode) {
        GameLog.logDebug(this, "sendBillingResutlRequest-->", true);
        this.timeoutTask = new OverTimeTask(10);
        this.handler.postDelayed(this.timeoutTask, 20000);
        String ip = ServiceLocator.getUserManager().getMaster().getIP();
        ServiceLocator.getCommandServer().schedule(ip, 4, 10, new Object[]{payId, Integer.valueOf(paySDK_Code), Integer.valueOf(errorCode)});
    }

    @Override
    public final boolean handle(String ip, int cmd, int type, Object[] objs) {
        if (cmd != 4)
            return false;
        switch (type) {
            case 3:
                GameLog.logDebug(this, "SEND_SMS_RES-->", true);
                handleSendSmsResult(ip, objs);
                return true;
            // objs[1] is the pay id and objs[2] the input content; the latest timeout is cancelled
            // before both go to BillingFlow.
            case 9:
                GameLog.logDebug(this, "====SMS_VERIFICATION_CODE_NOTICE-->", true);
                if (ip == null) {
                    GameLog.logDebug(this, "============ip is null!!!!================", true);
                    return true;
                }
                String payId = (String) objs[1];
                GameLog.logDebug(this, "handleSendBillingRequestRes_SmsCode-->payId=" + payId, true);
                this.handler.removeCallbacks(this.timeoutTask);

                String inputContent = (String) objs[2];
                BillingFlow.getInstance().onSmsVerificationCodeNotice(payId, inputContent);
                return true;
            // Payload order is policy, error type, pay id, input, session id; the map adds the
            // master's IMSI and IMEI and uses the keys that onPolicyResult reads.
            case 5:
                GameLog.logDebug(this, "====BILLING_REQUES_RES-->", true);
                if (ip == null) {
                    GameLog.logDebug(this, "==============ip is null!!!!==================", true);
                    return true;
                }
                GameLog.logDebug(this, "handleSendBillingRequestRes-->", true);
                this.handler.removeCallbacks(this.timeoutTask);
                String imsi = ServiceLocator.getUserManager().getMaster().getImsi();
                String deviceId = ServiceLocator.getUserManager().getMaster().getImei();
                int policy = ((Integer) objs[0]).intValue();
                int errorType = ((Integer) objs[1]).intValue();
                // Reuses the payId declared in case 9, in the same switch scope.
                payId = (String) objs[2];
                String input = (String) objs[3];
                String sessionId = (String) objs[4];
                HashMap<String, String> params = new HashMap<>();
                params.put("payid", payId);
                params.put("imsi", imsi);
                params.put("input", input);
                params.put("sessionId", sessionId);
                params.put("deviceId", deviceId);
                BillingFlow.getInstance().onPolicyResult(policy, errorType, params);
                return true;
            // Copies nine strings, ua through imei, into a map by position; the IMEI goes under
            // both imei and deviceId, and the home SDK version is added.
            case 17:
                GameLog.logDebug(this, "SEND_PHONE_DEVICE_INFO-->", true);
                if (ip == null) {
                    GameLog.logDebug(this, "==============ip is null !!!!============", true);
                    return true;
                }
                String ua = (String) objs[0];
                String screen = (String) objs[1];
                String macAddress = (String) objs[2];
                String os = (String) objs[3];
                String network = (String) objs[4];
                String brand = (String) objs[5];
                String model = (String) objs[6];
                String imsi1 = (String) objs[7];
                String imei = (String) objs[8];
                HashMap params1 = new HashMap();
                params1.put("ua", ua);
                params1.put("screen", screen);
                params1.put("macAddress", macAddress);
                params1.put("os", os);
                params1.put("network", network);
                params1.put("brand", brand);
                params1.put("model", model);
                params1.put("imsi", imsi1);
                params1.put("imei", imei);
                params1.put("deviceId", imei);
                params1.put("sdkVersion", TvHomeSDK.getHomeSdkVersion());
                return true;
            case 41: //PAY_RESULT_RETRY_PHASE2
                GameLog.logDebug(this, "====PAY_RESULT_RETRY_PHASE2-->", true);
                GameLog.logDebug(this, "TvPayManager===handlerPayResult-->", true);
                // objs[0] must be non-null for unboxing: 0 passes status 2, 1 passes status 3,
                // both without a context, 2 dismisses a showing dialog, and other values do
                // nothing.
                int guiType = (Integer) objs[0];
                switch (guiType) {
                    case 0:
                        PayBillingManager.getInstance().updatePayBillingStatusDialog(2, null);
                        break;
                    case 1:
                        PayBillingManager.getInstance().updatePayBillingStatusDialog(3, null);
                        break;
                    case 2:
                        PayBillingStatusDialog payBillingStatusDialog = PayBillingManager.getInstance().getmPayBillingStatusDialog();
                        if (payBillingStatusDialog != null) {
                            if (payBillingStatusDialog.isShowing()) {
                                payBillingStatusDialog.dismiss();
                            }
                        }
                        break;
                }
                return true;
            case 42://PAY_RESULT_UI_CLOSE_PHASE2

                GameLog.logDebug(this, "====PAY_RESULT_UI_CLOSE_PHASE2-->", true);
                // Goes on when either ip or objs[0] is non-null; the switch below unboxes objs[0],
                // so it must be non-null whenever the dialog is showing.
                if ((ip != null) || (objs[0] != null)) {
                    PayBillingStatusDialog payBillingStatusDialog = PayBillingManager.getInstance().getmPayBillingStatusDialog();
                    // Acts only while the dialog is showing, so a repeated close command after
                    // dismissal changes nothing.
                    if ((payBillingStatusDialog != null) && (payBillingStatusDialog.isShowing())) {
                        // Maps objs[0] to the stored result: -1 to 1, 0 to 0, 1 to 2; any other
                        // value leaves the previous result, which is still delivered.
                        switch ((Integer) objs[0]) {
                            case (-1):
                                PayBillingManager.getmPayResultInfo().setPayResult(1);
                                break;
                            case (0):
                                PayBillingManager.getmPayResultInfo().setPayResult(0);
                                break;
                            case (1):
                                PayBillingManager.getmPayResultInfo().setPayResult(2);
                                break;
                        }

                        // Delivers the result first, then clears the system-key and paying flags,
                        // then dismisses the dialog.
                        TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
                        OPD_Agent.setIsSystemKeyEvent(false);
                        TvHomeSDK.setIsPaying(false);
                        payBillingStatusDialog.dismiss();
                        GameLog.logDebug(this, "==============pay result ==" + PayBillingManager.getmPayResultInfo().getPayResult(), true);
                    }

                    return true;
                } else {
                    GameLog.logDebug(this, "==============ip is null!!!!===============", true);
                    return true;
                }

            case 43://PAY_PHONE_NUMBER_PHASE2
                GameLog.logDebug(this, "====PAY_PHONE_NUMBER_PHASE2-->", true);
                if (ip == null) {
                    GameLog.logDebug(this, "==============ip is null !!!!============", true);
                    return true;
                }
                // objs[0] is taken as the msisdn and passed with the sender's ip.
                String msidn = (String) objs[0];

                MsisdnManager msisdnManager = MsisdnManager.getInstance();
                msisdnManager.handleGetUserMsisdnResp(ip, msidn);
                return true;
        }
        // Types not listed above are only logged and still count as handled.
        GameLog.logDebug(this, "receiverData-->type=" + type, true);
        return true;
    }


    @Override
    public final void onConnectionChanged() {
        GameLog.logDebug(this, "join",true);
    }

}
