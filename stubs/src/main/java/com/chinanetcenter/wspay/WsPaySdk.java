// Stand-in for the WangSu pay SDK (com.chinanetcenter.wspay, a vendor jar no registry serves):
// its entry point. It reaches no WangSu service: an order is checked, then answered unpaid.
package com.chinanetcenter.wspay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class WsPaySdk {
    private static final WsPaySdk INSTANCE = new WsPaySdk();
    private String appId;

    public static WsPaySdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int mode, String appId) {
        this.appId = appId;
    }

    public void pay(Activity activity, WsPayOrder order, WsPayOrderCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onFail(-1, "SDK not initialised");
        } else if (TextUtils.isEmpty(order.sellerOrderCode) || order.price == null || order.price <= 0) {
            callback.onFail(-2, "order incomplete");
        } else {
            callback.onFail(-3, "unpaid");
        }
    }
}
