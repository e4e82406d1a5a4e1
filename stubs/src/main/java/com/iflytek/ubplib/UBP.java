// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// its entry point and controllers. It reaches no iFlytek service: prepare and init succeed once
// UBP.init has run (init gives no user id, so the channels fall back to the device id), and every
// pay is answered failed, i.e. unpaid (the answer names the order's pay type, when it has one).
package com.iflytek.ubplib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.iflytek.pay.SDKPayType;
import com.iflytek.pay.ubp.commonutils.log.Logger;
import com.iflytek.pay.ubpcallback.IInitCallback;
import com.iflytek.pay.ubpcallback.IPayCallback;
import com.iflytek.pay.ubpcallback.IPrepareCallback;
import com.iflytek.pay.utils.ParamsUtils;
import com.iflytek.ubplib.model.SDKParams;

import java.util.Map;

public class UBP {
    private static Context appContext;
    private static final PayCtrl PAY_CTRL = new PayCtrl();

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDebug(boolean debug) {
        Logger.logFlag = debug;
    }

    public static AppCtrl getAppCtrl() {
        return new AppCtrl();
    }

    public static ActivityCtrl getActivityCtrl() {
        return new ActivityCtrl();
    }

    public static PrepareCtrl getPrepareCtrl(SDKPayType type) {
        return new PrepareCtrl();
    }

    public static PayCtrl getPayCtrl(SDKPayType type) {
        return PAY_CTRL;
    }

    private static Map<String, Object> message(String msg) {
        Map<String, Object> map = ParamsUtils.createEmptyParams();
        map.put("msg", msg);
        return map;
    }

    /** The application's hooks: nothing to set up without the vendor's service. */
    public static class AppCtrl {
        public void onCreate() {
        }

        public void attachBaseContext(Application app, Context base) {
        }
    }

    /** The activity's hooks: nothing runs in the background here. */
    public static class ActivityCtrl {
        public void onPause(Activity activity) {
        }

        public void onResume(Activity activity) {
        }
    }

    public static class PrepareCtrl {
        public void prepare(Map<String, Object> params, IPrepareCallback callback) {
            if (appContext == null) {
                callback.onFailed(message("UBP not initialised"));
            } else {
                callback.onSuccess(ParamsUtils.createEmptyParams());
            }
        }
    }

    public static class PayCtrl {
        private boolean initialised;

        public void init(Map<String, Object> params, IInitCallback callback) {
            initialised = appContext != null;
            if (initialised) {
                callback.onSuccess(ParamsUtils.createEmptyParams());
            } else {
                callback.onFailed(message("UBP not initialised"));
            }
        }

        public void pay(Map<String, Object> params, IPayCallback callback) {
            Map<String, Object> answer = message(initialised ? "unpaid" : "pay not initialised");
            if (params.containsKey(SDKParams.PAY_TYPE)) {
                answer.put(SDKParams.PAY_TYPE, params.get(SDKParams.PAY_TYPE));
            }
            callback.onFailed(answer);
        }

        public void release(Map<String, Object> params) {
            initialised = false;
        }
    }
}
