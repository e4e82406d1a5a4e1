// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// the builder of a controller call's parameters.
package com.iflytek.ubplib.model;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {
    public static final String CONTEXT = "context";
    public static final String FEECODE_ID = "feecodeId";
    public static final String PAY_PRICE = "payPrice";
    // the pay-type key and its two values: WeChat Pay and Alipay
    public static final String PAY_TYPE = "payType";
    public static final String WEIXINPAY = "weixinpay";
    public static final String ALIPAY = "alipay";
    private final Map<String, Object> params = new HashMap<>();

    public SDKParams setKeyValue(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public SDKParams setContext(Context context) { return setKeyValue(CONTEXT, context); }
    public SDKParams setActivity(Activity activity) { return setKeyValue(CONTEXT, activity); }
    public SDKParams setUserId(String userId) { return setKeyValue("userId", userId); }
    public SDKParams setCustom(String custom) { return setKeyValue("custom", custom); }
    public SDKParams setFeeExtend(String feeExtend) { return setKeyValue("feeExtend", feeExtend); }
    public SDKParams setFeecodeId(String feecodeId) { return setKeyValue(FEECODE_ID, feecodeId); }
    public SDKParams setPayPrice(int payPrice) { return setKeyValue(PAY_PRICE, payPrice); }
    public SDKParams setNotifyUrl(String notifyUrl) { return setKeyValue("notifyUrl", notifyUrl); }

    public Map<String, Object> build() {
        return new HashMap<>(params);
    }
}
