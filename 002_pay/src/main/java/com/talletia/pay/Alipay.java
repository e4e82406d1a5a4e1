package com.talletia.pay;

import java.io.Serializable;

/**
 * 支付宝支付
 */
public class Alipay extends BasePay implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mBackUrl; //支付宝后台通知地址
    private String sku; //sku信息

    public String getmBackUrl() {
        return mBackUrl;
    }

    public void setmBackUrl(String mBackUrl) {
        this.mBackUrl = mBackUrl;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
