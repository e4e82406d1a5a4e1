/*
 * Bridges the game's IStvPay payment interface to HomeSDK. onActivityCreate registers this object
 * as the HomeSDK callback and starts billing. pay records the order and listener, then submits a
 * PaymentInfo whose billing-point id is looked up from the amount and product. onPayResult later
 * reports the outcome to that listener. Because mHomeSDK, mOrderId, mCallback and productId are
 * shared across these steps, onActivityCreate must run before pay or onGameExit, and pay must run
 * before a result arrives.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.talrario.homesdk.Controller;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.HomeSDKCallback;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;
import com.google.gson.Gson;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.utils.PayLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XunFeiMiGuPay implements IStvPay, HomeSDKCallback {
    private static final String TAG = "XunFeiMiGuPay";
    /**
     * Set only in onActivityCreate; pay and onGameExit dereference it, so calling them earlier
     * throws NullPointerException.
     */
    private HomeSDK mHomeSDK;
    /**
     * Order id and listener of the most recent pay call; onPayResult reads these fields when a
     * result arrives, so a newer pay replaces the target of an older pending result.
     */
    private String mOrderId;
    private IPayCallBack mCallback;
    private GameEnum mGame;

    /**
     * PRODUCT_ID of the latest pay; getProperTyId uses it to choose between billing points that
     * share an amount.
     */
    private String productId;

    @Override
    public void initParams(GameEnum game) {
        mGame = game;
    }

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        GameInfo gameInfo = new GameInfo();//初始化GameInfo
        gameInfo.setGameCtrlId(-1);//不使用手柄时将ctrlId设置为-1
        mHomeSDK = HomeSDK.getInstance(gameInfo, this, activity);//注册SDK
        mHomeSDK.initGameBilling(activity);//初始化计费网络and更新计费信息
    }

    @Override
    public void pay(Activity activity, String orderId, String totalMoney, Map<String, String> payInfos, IPayCallBack callback) {
        // Stored before the request is submitted because onPayResult reads them instead of
        // receiving them with the result.
        mOrderId = orderId;
        mCallback = callback;
        productId = payInfos.get("PRODUCT_ID");
        // Gson serialises this map into a JSON object with outTradeNo, appChannel and amount keys,
        // sent as the pass-through cpparam.
        HashMap<String, String> customParams = new HashMap<>();
        customParams.put("outTradeNo", mOrderId);
        customParams.put("appChannel", "xunfeimigu");
        customParams.put("amount", totalMoney);

        PaymentInfo info = new PaymentInfo();
        // totalMoney must parse as an int, or getProperTyId throws NumberFormatException before
        // any request is sent.
        info.setPropertyId(getProperTyId(totalMoney));//设置计费点id
        info.setCpparam(new Gson().toJson(customParams));//设置透传参数
        info.setUseSms("0");//是否优先使用短信计费 1:是 0:否
        mHomeSDK.pay(info, activity);
    }

    /**
     * Maps a whole-number amount to a three-digit billing point id; amounts 6, 68, 98 and 128 also
     * branch on productId compared case-insensitively, so productId must be non-null for them.
     * Example: "68" with productId "49148" fails the "49146" test, matches the second and returns
     * "013"; an unlisted amount returns the empty string.
     */
    private String getProperTyId(String totalMoney) {
        String numId = "";
        int money = Integer.parseInt(totalMoney);
        switch (money) {
            case 6:
                if (productId.equalsIgnoreCase("titan_cnlocojoy_10031")) {
                    numId = "002";
                } else {
                    numId = "001";
                }
                break;
            case 12:
                numId = "010";
                break;
            case 25:
                numId = "008";
                break;
            case 30:
                numId = "003";
                break;
            case 35:
                numId = "012";
                break;
            case 50:
                numId = "004";
                break;
            case 68:
                if (productId.equalsIgnoreCase("49146")) {
                    numId = "011";
                } else if (productId.equalsIgnoreCase("49148")) {
                    numId = "013";
                } else {
                    numId = "016";
                }
                break;
            case 98:
                if (productId.equalsIgnoreCase("titan_cnlocojoy_10033")) {
                    numId = "005";
                } else {
                    numId = "015";
                }
                break;
            case 128:
                if (productId.equalsIgnoreCase("49149")) {
                    numId = "014";
                } else {
                    numId = "018";
                }
                break;
            case 163:
                numId = "009";
                break;
            case 198:
                numId = "006";
                break;
            case 258:
                numId = "017";
                break;
            case 328:
                numId = "007";
                break;
        }
        return numId;

    }

    @Override
    public void payDone(String orderId) {

    }

    @Override
    public void onGameExit(Activity activity) {
        mHomeSDK.exitGame();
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
    public void onBackPressed() {

    }

    @Override
    public void onLogin(Activity activity, ILoginCompleted iLoginCompleted) {

    }

    @Override
    public void attachBaseContext(Application app, Context base) {

    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onGameHelpOpen(boolean b) {

    }

    @Override
    public void onAskToJoin(Controller controller) {

    }

    @Override
    public void onOffline(Controller controller) {

    }

    @Override
    public void onLogout(Controller controller) {

    }

    @Override
    public void onIsAniming(boolean b) {

    }

    @Override
    public void onCtrlUpdate(Controller controller) {

    }

    @Override
    public void onCtrlKeyEvent(Controller controller, KeyEvent keyEvent) {

    }

    @Override
    public void onCtrlMotionEvent(Controller controller, MotionEvent motionEvent) {

    }

    @Override
    public void onCtrlSensorEvent(Controller controller, int i, float[] floats) {

    }

    @Override
    public void onGameStart() {

    }

    @Override
    public void onGameEnd() {

    }

    @Override
    public void onDataRecv(Controller controller, byte[] bytes) {

    }

    @Override
    public void onDisComplete(List<Controller> list) {

    }

    @Override
    public void onPayResult(PayResultInfo payResult) {
        // Codes handled: 0 reports success with the stored order id, 1 failure, 2 cancellation;
        // any other code posts a runnable that calls nothing.
        final int payResut = payResult.getPayResult();
        PayLog.zz(TAG, "onPayResult result = " + payResut);
        // new Handler() binds to the Looper of the thread delivering this callback, so the
        // listener runs later on that thread instead of inside the SDK call; that thread needs a
        // Looper or the constructor throws.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                try {
                    switch (payResut) {
                        case 0:
                            mCallback.onSDKPaySuccess(mOrderId);
                            break;
                        case 1:
                            mCallback.onSDKPayFailed("支付失败");
                            break;
                        case 2:
                            mCallback.onSDKPayFailed("支付取消");
                            break;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
