/*
 * Picks one IStvPay payment backend from a channel name, keeps it in static fields, and forwards
 * payment, login and activity lifecycle calls to it. init normally creates the backend;
 * attachBaseContext can create one earlier for two channels, and a later init replaces it with a
 * fresh instance. Most forwarding methods do nothing while no backend exists. pay checks its
 * arguments first, and payDone assumes a backend is already set.
 */
package com.lordalia.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.impl.IQiYiPay;
import com.lordalia.paysdk.impl.JianGuoCDPay;
import com.lordalia.paysdk.impl.JiuChengPay;
import com.lordalia.paysdk.impl.QuanMinZhuShouPay;
import com.lordalia.paysdk.impl.LordaliaPay;
import com.lordalia.paysdk.impl.TianWeiPay;
import com.lordalia.paysdk.impl.WangSuPay;
import com.lordalia.paysdk.impl.XunFeiMiGuPay;
import com.lordalia.paysdk.impl.XunFeiShsxPay;
import com.lordalia.paysdk.impl.XunFeiWoChengPay;
import com.lordalia.paysdk.impl.XunFeiYuDianPay;
import com.lordalia.paysdk.impl.YanMenPay;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.utils.PayLog;
import com.lordalia.paysdk.utils.Utils;

import java.util.Map;

public class PaySDK {
    private static final String TAG = "PaySDK";
    /**
     * The one backend shared by every static method. It stays null until init or attachBaseContext
     * assigns it.
     */
    private static IStvPay mPaySDK;
    private static String channel;
    private static GameEnum mGame;

    /**
     * Public and mutable, and not tied to the selected channel. getCurrentChannelAppID returns
     * this same value whichever backend is active.
     */
    public static String appId = "66";

    /**
     * An empty or null channel returns early, so any earlier backend, channel and game are kept
     * unchanged.
     */
    public static void init(Context context, String channel, GameEnum game) {
        if (TextUtils.isEmpty(channel)) {
            Log.e(TAG, "PaySDK.init()-> channel is empty!!!");
            return;
        }
        // Channel names are matched ignoring case, so "XiaoMi" and "xiaomi" select the same
        // backend. Only channels whose class exists are listed; any other name falls to the
        // default below.
        if (channel.equalsIgnoreCase("jiucheng")) {
            mPaySDK = new JiuChengPay();
        } else if (channel.equalsIgnoreCase("stvpay")) {
            mPaySDK = new LordaliaPay();
        } else if (channel.equalsIgnoreCase("tianwei")) {
            mPaySDK = new TianWeiPay();
        } else if (channel.equalsIgnoreCase("wangsu")) {
            mPaySDK = new WangSuPay();
        } else if(channel.equalsIgnoreCase("kedaxunfei")) {
            mPaySDK = new XunFeiYuDianPay();
        } else if(channel.equalsIgnoreCase("iqiyi")) {
            mPaySDK = new IQiYiPay();
        } else if(channel.equalsIgnoreCase("xunfeishsx")) {
            mPaySDK = new XunFeiShsxPay();
        }else if(channel.equalsIgnoreCase("xunfeimigu")) {
            mPaySDK = new XunFeiMiGuPay();
        }else if(channel.equalsIgnoreCase("jianguochudong")) {
            mPaySDK = new JianGuoCDPay();
        } else if(channel.equalsIgnoreCase("xunfeiwocheng")) {
            mPaySDK = new XunFeiWoChengPay();
        }else if(channel.equalsIgnoreCase("yanmen")) {
            mPaySDK = new YanMenPay();
        } else if(channel.equalsIgnoreCase("quanminzhushou")) {
            mPaySDK = new QuanMinZhuShouPay();
        }
        else {
            // Any unrecognised channel falls back to LordaliaPay instead of failing, so a misspelt
            // name still initialises, just with the default backend.
            mPaySDK = new LordaliaPay();
        }
        // Channel and game are stored only after a backend is chosen. The backend gets the game
        // through initParams before its onAppInit hook receives the context.
        PaySDK.channel = channel;
        mGame = game;
        mPaySDK.initParams(game);
        mPaySDK.onAppInit(context);


    }

    /**
     * Lifecycle calls are silently ignored before a backend exists. The same guard is used by the
     * other lifecycle, login and exit forwarders below.
     */
    public static void onActivityCreate(Activity activity) {
        if (mPaySDK != null) {
            mPaySDK.onActivityCreate(activity);
        }
    }

    /**
     * Only "xunfeiwocheng" and "quanminzhushou" (any case) create a backend here; other names
     * leave mPaySDK untouched. The channel field is not set here. A later init builds a new
     * instance, so the object that received attachBaseContext is no longer the one used.
     */
    public static void attachBaseContext(String channel,Application app, Context context) {
        if (TextUtils.isEmpty(channel)) {
            Log.e(TAG, "PaySDK.init()-> channel is empty!!!");
            return;
        }
        if (channel.equalsIgnoreCase("xunfeiwocheng")) {
            mPaySDK = new XunFeiWoChengPay();
            mPaySDK.attachBaseContext(app,context);
        } else if (channel.equalsIgnoreCase("quanminzhushou")) {
            mPaySDK = new QuanMinZhuShouPay();
            mPaySDK.attachBaseContext(app,context);
        }



    }

    /**
     * The checks run in a fixed order, and the first failure returns without invoking payCallback.
     * Only the missing backend and no-network cases show a Toast; the rest only log. For example,
     * price "" with a valid order id logs "money invalid", and the caller gets no callback at all.
     * Price is only checked for emptiness, not parsed as a number.
     */
    public static final void pay(final Activity activity, final String sorderid, final String price, Map<String, String> payinfos, final IPayCallBack payCallback) {
        if (mPaySDK == null) {
            Toast.makeText(activity, "SDK未初始化，请调用init方法完成初始化", Toast.LENGTH_SHORT).show();
            PayLog.e(TAG, "pay() failed, cause stvsdk not init");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            PayLog.e(TAG, "pay() failed, cause money invalid");
            return;
        }
        if (TextUtils.isEmpty(sorderid)) {
            PayLog.e(TAG, "pay() failed, cause orderId invalid");
            return;
        }
        if (!Utils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "请检查网络", Toast.LENGTH_LONG).show();
            PayLog.e(TAG, "pay() failed, cause network not available");
            return;
        }
        if (payCallback == null) {
            PayLog.e(TAG, "pay() failed, cause payCallback == null");
            return;
        }
        if (payinfos == null) {
            PayLog.e(TAG, "pay() failed, cause payInfos == null");
            return;
        }
        mPaySDK.pay(activity, sorderid, price, payinfos, payCallback);
    }

    /**
     * mPaySDK is dereferenced directly, so this must only be called after a backend has been set.
     */
    public static void payDone(String orderID){
        mPaySDK.payDone(orderID);
    }

    /**
     * Returns null until init succeeds, even if attachBaseContext already created a backend.
     */
    public static final String getChannel() {
        return channel;
    }

    /**
     * Throws IllegalAccessError when no backend exists. Otherwise it returns the static appId.
     */
    public static String getCurrentChannelAppID() {
        if (mPaySDK == null) {
            throw new IllegalAccessError("paysdk no init");
        }
        return appId;
    }

    public static void onGameExit(Activity activity) {
        if (mPaySDK != null) {
            mPaySDK.onGameExit(activity);
        }
    }

    public static void onActivityPause(Activity activity) {
        if (mPaySDK != null) {
            mPaySDK.onActivityPause(activity);
        }
    }

    public static void onActivityStop(Activity activity) {
        if (mPaySDK != null) {
            mPaySDK.onActivityStop(activity);
        }
    }

    public static void onActivityResume(Activity activity) {
        if (mPaySDK != null) {
            mPaySDK.onActivityResume(activity);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPaySDK != null) {
            mPaySDK.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onLogin(final Activity activity, ILoginCompleted l) {
        if (mPaySDK != null) {
            mPaySDK.onLogin(activity, l);
        }
    }

    /**
     * Logout is delegated only when the backend implements ILogin. A missing backend or one
     * without ILogin only logs a warning.
     */
    public static void logout(){
        if (mPaySDK != null&&mPaySDK instanceof ILogin) {
            ((ILogin)mPaySDK).logout();
        }else{
            Log.w(TAG,"log out fail");
        }
    }

    /**
     * Null until init has run with a non-empty channel.
     */
    public static GameEnum getGame() {
        return mGame;
    }
}
