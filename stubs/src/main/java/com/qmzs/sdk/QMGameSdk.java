// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// its entry point. It reaches no vendor service. Codes as the channel reads them: init 200 ok /
// 201 failed; login 300 ok / 202 failed; pay 400 paid / 403 failed; destroy 500. Init succeeds
// once initPlugin has run, sign-in is refused and every payment is answered unpaid.
package com.qmzs.sdk;

import android.app.Activity;
import android.content.Context;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.GameBill;
import com.qmzs.sdk.info.GameParam;
import com.qmzs.sdk.info.OrderInfo;
import com.qmzs.sdk.info.UserInfo;

public class QMGameSdk {
    private static final QMGameSdk INSTANCE = new QMGameSdk();
    private boolean pluginReady;
    private boolean initialised;

    public static QMGameSdk getInstance() {
        return INSTANCE;
    }

    public void initPlugin(Context context) {
        pluginReady = context != null;
    }

    public void init(Activity activity, GameParam param, IResponse<String> response) {
        initialised = pluginReady && param != null;
        if (initialised) {
            response.onResponse(200, "init ok", null);
        } else {
            response.onResponse(201, "plugin not set up", null);
        }
    }

    // No account ever signs in here, so none changes either.
    public void setUserChangeResponse(IResponse<UserInfo> response) {
    }

    public void login(IResponse<UserInfo> response) {
        response.onResponse(202, "no account signed in", null);
    }

    public void pay(GameBill bill, IResponse<OrderInfo> response) {
        if (!initialised) {
            response.onResponse(403, "SDK not initialised", null);
        } else if (bill.orderId == null || bill.orderId.isEmpty() || bill.money <= 0) {
            response.onResponse(403, "order incomplete", null);
        } else {
            response.onResponse(403, "unpaid", null);
        }
    }

    public void destroySDK(Activity activity, IResponse<String> response) {
        initialised = false;
        response.onResponse(500, "destroyed", null);
    }

    // The vendor's floating menu and its lifecycle hooks: this stand-in draws none.
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void openFloatView() {
    }

    public void closeFloatView() {
    }
}
