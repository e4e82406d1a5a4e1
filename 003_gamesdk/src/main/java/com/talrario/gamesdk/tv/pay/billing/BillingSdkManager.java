package com.talrario.gamesdk.tv.pay.billing;

import android.content.Context;

/**
 * The billing SDK's place in PayBillingManager.loadModules' start order. The SDK itself was started
 * by initBillingSdk (BillingSDK.getTvInstance) before the modules load, so there is nothing left
 * to set up here.
 */
public final class BillingSdkManager {
    private static BillingSdkManager instance;

    private BillingSdkManager() {
    }

    public static synchronized BillingSdkManager getInstance() {
        if (instance == null) {
            instance = new BillingSdkManager();
        }
        return instance;
    }

    public static void init(Context context) {
    }
}
