/*
 * Connects IStvPay to the UBP payment library in three stages that share the payStatus flags.
 * onAppInit prepares the library, and onActivityCreate initialises the pay controller and resolves
 * userId. Once payStatus allows it, pay builds SDKParams, asks the user to pick a payment method
 * in a dialog, and hands the chosen request to createOrder. createOrder relays the library's
 * success, failure or cancel callback to the IPayCallBack stored by the latest pay. initParams
 * picks a static app id per game, and onGameExit releases the pay controller.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iflytek.pay.SDKPayType;
import com.iflytek.pay.ubp.commonutils.log.Logger;
import com.iflytek.pay.ubp.commonutils.phone.NetWorkUtil;
import com.iflytek.pay.ubp.commonutils.phone.PhoneUtil;
import com.iflytek.pay.ubp.ui.DialogHelper;
import com.iflytek.pay.ubpcallback.IInitCallback;
import com.iflytek.pay.ubpcallback.IPayCallback;
import com.iflytek.pay.ubpcallback.IPrepareCallback;
import com.iflytek.pay.utils.ParamsUtils;
import com.iflytek.ubplib.UBP;
import com.iflytek.ubplib.model.SDKParams;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.kdxf.PayStatus;

import java.util.HashMap;
import java.util.Map;

public class XunFeiShsxPay implements IStvPay, ILogin {
    /**
     * Records the outcome of the prepare step and of pay-controller init; pay refuses to start
     * unless canPay reports ready.
     */
    private PayStatus payStatus = new PayStatus();
    /**
     * State from the latest pay call; the dialog and createOrder callbacks read these fields later
     * rather than the arguments, so an overlapping second pay changes which activity and listener
     * they use.
     */
    private Activity mActivity;
    private IPayCallBack mIPayCallBack;
    private String mOrderId = "";
    private String mtotalMoney;
    private String productId;
    /**
     * Filled by the init callback in onActivityCreate and null until that succeeds; pay sends
     * whatever value it holds.
     */
    private String userId;
    private String feecodeId;

    @Override
    public void logout() {

    }

    @Override
    public void onAppInit(final Context context) {
        // Prepare runs at application start; a failure leaves payStatus marked not ready, which
        // later makes pay fail at once with a toast.
        UBP.init(context);
        UBP.setDebug(true);
        SDKParams sdkParams = new SDKParams().setContext(context);
        UBP.getPrepareCtrl(SDKPayType.P_SDK_Sole).prepare(sdkParams.build(), new IPrepareCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                payStatus.appInit(true);
            }

            @Override
            public void onFailed(Map<String, Object> map) {
                payStatus.appInit(false);
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {
        Logger.logFlag = true;
        SDKParams sdkParams = new SDKParams().setContext(activity);
        UBP.getPayCtrl(SDKPayType.P_SDK_Sole).init(sdkParams.build(), new IInitCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                //初始化成功
                payStatus.payInit(true);
                // An empty user id from the library falls back to the device's unique id, so pay
                // still has an id to send.
                userId = ParamsUtils.getUserId(map);
                if (TextUtils.isEmpty(userId)) {
                    userId = PhoneUtil.getDeviceUniqueId();
                }
                Logger.log().d("userId:" + userId);
            }

            @Override
            public void onFailed(Map<String, Object> map) {
                Logger.log().e("init Failed:" + map);
                payStatus.payInit(false);
            }
        });
    }

    @Override
    public void pay(Activity activity, String orderId, String totalMoney, Map<String, String> payInfos, IPayCallBack callback) {
        mActivity = activity;
        mIPayCallBack = callback;
        mOrderId = orderId;
        mtotalMoney = totalMoney;
        productId = payInfos.get("PRODUCT_ID");
        Log.e("paydebug", "XunFeiShsxPay---productId：" + productId);
        // When the SDK is not ready, the user sees a toast and the order is reported as failed
        // through IPayCallBack.
        if (!payStatus.canPay()) {
            Toast.makeText(activity, "创建订单失败", Toast.LENGTH_LONG).show();
            callback.onSDKPayFailed("创建订单失败");
        } else {
            // Fee extension fields, trade_type NATIVE and the device's IPv4 address, serialised by
            // Gson to JSON.
            HashMap<String, String> data = new HashMap<>();
            data.put("trade_type", "NATIVE");
            data.put("spbill_create_ip", NetWorkUtil.getIpv4());

            // Pass-through data holding the order id and a channel tag, serialised into the custom
            // field.
            HashMap<String, String> customParams = new HashMap<>();
            customParams.put("outTradeNo", mOrderId);
            customParams.put("appChannel", "xunfeishsx");

            // Final so the dialog listener can capture it; both buttons reuse this one builder and
            // only add the PAY_TYPE key before createOrder.
            final SDKParams sdkParams = new SDKParams().setActivity(activity)
                    .setUserId(userId)
                    .setCustom(new Gson().toJson(customParams))
                    .setFeeExtend(new Gson().toJson(data));
            //支付方式选择
            DialogHelper.showWeixin_AliDialog(activity, true, new DialogHelper.DialogCallBack() {

                // The cancel button selects SDKParams.WEIXINPAY and the confirm button
                // SDKParams.ALIPAY; each dismisses the dialog first, then starts the order with
                // mActivity.
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    createOrder(mActivity, sdkParams.setKeyValue(SDKParams.PAY_TYPE, SDKParams.WEIXINPAY));
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    createOrder(mActivity, sdkParams.setKeyValue(SDKParams.PAY_TYPE, SDKParams.ALIPAY));
                }
            });
        }
    }

    @Override
    public void payDone(String orderId) {

    }

    @Override
    public void onGameExit(Activity activity) {
        // Releases the pay controller initialised in onActivityCreate, passing empty params.
        UBP.getPayCtrl(SDKPayType.P_SDK_Sole).release(ParamsUtils.createEmptyParams());
    }

    @Override
    public void onActivityPause(Activity activity) {

    }

    @Override
    public void onActivityResume(Activity activity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onLogin(Activity activity, ILoginCompleted iLoginCompleted) {

    }

    @Override
    public void initParams(GameEnum game) {
        // Only GameEnum.HT sets PaySDK.appId; any other game leaves the static value unchanged,
        // and being static it applies to everything that reads PaySDK.appId.
        switch (game) {
            case HT:
                PaySDK.appId = "APP00001013";
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fee code from game, payType and amount; only HT with payType 0 or 1 yields a value,
     * using prefix 24_5_ or 23_5_, and amounts 6, 68, 98 and 128 also branch on a non-null
     * productId. Example: HT, payType 1, "98", productId "titan_cnlocojoy_10033" returns "23_5_5";
     * any other game, payType or unlisted amount returns the empty string, and a non-numeric
     * amount throws NumberFormatException.
     */
    private String getFeecodeId(String totalMoney, String productId, int payType) {
        String numId = "";
        int money = Integer.parseInt(totalMoney);
        GameEnum game = PaySDK.getGame();
        if (game == GameEnum.HT && payType == 0) {
            switch (money) {
                case 6:
                    if (productId.equalsIgnoreCase("titan_cnlocojoy_10031")) {
                        numId = "24_5_2";
                    } else {
                        numId = "24_5_1";
                    }
                    break;
                case 12:
                    numId = "24_5_12";
                    break;
                case 25:
                    numId = "24_5_10";
                    break;
                case 30:
                    numId = "24_5_3";
                    break;
                case 35:
                    numId = "24_5_14";
                    break;
                case 50:
                    numId = "24_5_4";
                    break;
                case 68:
                    if (productId.equalsIgnoreCase("49146")) {
                        numId = "24_5_13";
                    } else if (productId.equalsIgnoreCase("49148")) {
                        numId = "24_5_15";
                    } else {
                        numId = "24_5_18";
                    }
                    break;
                case 98:
                    if (productId.equalsIgnoreCase("titan_cnlocojoy_10033")) {
                        numId = "24_5_5";
                    } else {
                        numId = "24_5_17";
                    }
                    break;
                case 128:
                    if (productId.equalsIgnoreCase("49149")) {
                        numId = "24_5_16";
                    } else {
                        numId = "24_5_20";
                    }
                    break;
                case 163:
                    numId = "24_5_11";
                    break;
                case 198:
                    numId = "24_5_6";
                    break;
                case 258:
                    numId = "24_5_19";
                    break;
                case 328:
                    numId = "24_5_7";
                    break;
                case 648:
                    numId = "24_5_8";
                    break;
                case 1998:
                    numId = "24_5_9";
                    break;
            }
        } else if (game == GameEnum.HT && payType == 1) {
            switch (money) {
                case 6:
                    if (productId.equalsIgnoreCase("titan_cnlocojoy_10031")) {
                        numId = "23_5_2";
                    } else {
                        numId = "23_5_1";
                    }
                    break;
                case 12:
                    numId = "23_5_12";
                    break;
                case 25:
                    numId = "23_5_10";
                    break;
                case 30:
                    numId = "23_5_3";
                    break;
                case 35:
                    numId = "23_5_14";
                    break;
                case 50:
                    numId = "23_5_4";
                    break;
                case 68:
                    if (productId.equalsIgnoreCase("49146")) {
                        numId = "23_5_13";
                    } else if (productId.equalsIgnoreCase("49148")) {
                        numId = "23_5_15";
                    } else {
                        numId = "23_5_18";
                    }
                    break;
                case 98:
                    if (productId.equalsIgnoreCase("titan_cnlocojoy_10033")) {
                        numId = "23_5_5";
                    } else {
                        numId = "23_5_17";
                    }
                    break;
                case 128:
                    if (productId.equalsIgnoreCase("49149")) {
                        numId = "23_5_16";
                    } else {
                        numId = "23_5_20";
                    }
                    break;
                case 163:
                    numId = "23_5_11";
                    break;
                case 198:
                    numId = "23_5_6";
                    break;
                case 258:
                    numId = "23_5_19";
                    break;
                case 328:
                    numId = "23_5_7";
                    break;
                case 648:
                    numId = "23_5_8";
                    break;
                case 1998:
                    numId = "23_5_9";
                    break;
            }
        }

        return numId;
    }

    /**
     * Submits the built request to the pay controller and routes outcomes to mIPayCallBack;
     * success reports mOrderId, while failure and cancel both call onSDKPayFailed, distinguished
     * only by the message text.
     */
    protected void createOrder(final Activity context, SDKParams sdkParams) {

        UBP.getPayCtrl(SDKPayType.P_SDK_Sole).pay(sdkParams.build(), new IPayCallback() {

            @Override
            public void onSuccess(Map<String, Object> map) {
                Logger.log().e("pay success:" + map);
                mIPayCallBack.onSDKPaySuccess(mOrderId);
            }

            @Override
            public void onFailed(Map<String, Object> map) {
                Logger.log().e("pay failed:" + map);
                mIPayCallBack.onSDKPayFailed("支付失败");
            }

            @Override
            public void onCancel(Map<String, Object> map) {
                mIPayCallBack.onSDKPayFailed("支付取消");
            }

        });
    }

    @Override
    public void attachBaseContext(Application app, Context base) {

    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onBackPressed() {

    }
}
