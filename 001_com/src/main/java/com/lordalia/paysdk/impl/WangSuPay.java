/*
 * Connects the WsPaySdk payment service to the IStvPay and ILogin interfaces. onAppInit uses
 * PaySDK.getGame() to choose a per-game SDK app id and server notify URL. pay builds a one-item
 * WsPayOrder and passes the SDK result to the caller's IPayCallBack. initParams sets the shared
 * PaySDK.appId for the chosen game. onAppInit must run before pay, because pay reads the notify
 * URL that onAppInit stores. Every other interface method is empty.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chinanetcenter.wspay.WsPayOrder;
import com.chinanetcenter.wspay.WsPayOrderCallback;
import com.chinanetcenter.wspay.WsPaySdk;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.Map;

public class WangSuPay implements IStvPay, ILogin {

    /**
     * Set on each pay call and read by that call's SDK callback; a later pay overwrites both
     * fields, so results are reported against the most recent order.
     */
    private IPayCallBack mCallback;
    private String mOrderId;
    /**
     * Stays null until onAppInit matches one of its four games; after that it is the server notify
     * URL attached to every order.
     */
    private String SERVER_CALLBACK_URL;

    @Override
    public void onAppInit(Context app) {
        // A game outside these four cases leaves the SDK uninitialised and SERVER_CALLBACK_URL
        // null.
        switch (PaySDK.getGame()) {
            case MT2:
                WsPaySdk.getInstance().init(app, 1, "YOUR_WSPAY_APP_ID_MT2");//SDK初始化
                SERVER_CALLBACK_URL = "http://pay.example/pay-gateway/mt2notifyaction_wangsunotifier.action";
                break;
            case HT:
                WsPaySdk.getInstance().init(app, 1, "YOUR_WSPAY_APP_ID_HT");//SDK初始化
                SERVER_CALLBACK_URL = "http://pay.example/pay-gateway/titanNotifyAction_wangsuNotifier.action";
                break;
            case BBRR:
                WsPaySdk.getInstance().init(app, 1, "YOUR_WSPAY_APP_ID_BBRR");//SDK初始化
                SERVER_CALLBACK_URL = "http://pay.example/pay-gateway/blazbluenotifyaction_wangsunotifier.action";
                break;
            case CNYXW:
                WsPaySdk.getInstance().init(app, 1, "YOUR_WSPAY_APP_ID_CNYXW");//SDK初始化
                SERVER_CALLBACK_URL = "http://pay.example/pay-gateway/supergamekingnotifyaction_wangsunotifier.action";
                break;
        }
    }

    @Override
    public void attachBaseContext(Application app, Context newBase) {

    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void pay(Activity act, String orderNumber, String money, Map<String, String> payInfos, IPayCallBack callback) {
        mOrderId = orderNumber;
        mCallback = callback;
        // 封装订单
        WsPayOrder wsPayOrder = new WsPayOrder();
        wsPayOrder.setNote("注备：订单号 " + orderNumber);
        // money must parse as a float, for example "6.00" gives 6.0; text that does not parse
        // throws NumberFormatException before the SDK is called.
        wsPayOrder.setPrice(Float.valueOf(money)); //商品价格
        // Reads PRODUCT_NAME from payInfos; a missing key gives a null product name.
        wsPayOrder.setProName(payInfos.get("PRODUCT_NAME"));// 商品名字
        // Each order is sent as a single unit at the given price.
        wsPayOrder.setProNum(Integer.valueOf("1"));//支付数量
        wsPayOrder.setSellerOrderCode(orderNumber);//订单号
        wsPayOrder.setDebugCallback(SERVER_CALLBACK_URL);//回调地址

        // 调用支付
        WsPaySdk.getInstance().pay(act, wsPayOrder, new WsPayOrderCallback() {
            @Override
            public void onSuccess(String orderId) {
                // 支付成功
                mCallback.onSDKPaySuccess(mOrderId);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // 支付失败处理
                String msg = "";
                // A null or empty SDK message is replaced by a fixed failure text, so the caller
                // always receives a non-empty message.
                if (TextUtils.isEmpty(errMsg)) {
                    msg = "支付失败";
                } else {
                    msg = errMsg;
                }
                mCallback.onSDKPayFailed(msg);
            }
        });
    }

    @Override
    public void payDone(String orderNumber) {

    }

    @Override
    public void onGameExit(Activity act) {
    }

    @Override
    public void onActivityStop(Activity activity) {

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
    public void onLogin(Activity activity, ILoginCompleted loginCompleted) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initParams(GameEnum game) {
        // Only HT, MT2 and CNYXW set an id; BBRR and any other game leave PaySDK.appId unchanged.
        switch (game) {
            case HT:
                PaySDK.appId = "YOUR_APP_ID_HT";
                break;
            case MT2:
                PaySDK.appId = "YOUR_APP_ID_MT2";
                break;
            case CNYXW:
                PaySDK.appId = "YOUR_APP_ID_CNYXW";
                break;
        }
    }

}
