package com.talletia.pay;

import java.io.Serializable;

/**
 * 多钱包接口
 */
public class MultiPay extends BasePay implements Serializable {

    private static final long serialVersionUID = 1L;
    private String mExterInvokeIp; //用户支付IP
    private String mBody;  //用户购买商品描述
    private String mProductId;  //商品ID
    private String mSku; //sku信息
    private String mAliBackUrl; //支付宝后台通知地址
    private String mWxBackUrl; //微信后台通知地址
    
    /**
     * <p>
     *@return mWxBackUrl
     */
    public String getmWxBackUrl() {
        return mWxBackUrl;
    }

    /**
     * <p>
     *@param mWxBackUrl 要设置的 mWxBackUrl
     */
    public void setmWxBackUrl(String mWxBackUrl) {
        this.mWxBackUrl = mWxBackUrl;
    }

    /**
     * @return mExterInvokeIp
     */
    public String getmExterInvokeIp() {
        return mExterInvokeIp;
    }
    /**
     * @param mExterInvokeIp 要设置的 mExterInvokeIp
     */
    public void setmExterInvokeIp(String mExterInvokeIp) {
        this.mExterInvokeIp = mExterInvokeIp;
    }
    /**
     * @return mBody
     */
    public String getmBody() {
        return mBody;
    }
    /**
     * @param mBody 要设置的 mBody
     */
    public void setmBody(String mBody) {
        this.mBody = mBody;
    }
    /**
     * @return mProductId
     */
    public String getmProductId() {
        return mProductId;
    }
    /**
     * @param mProductId 要设置的 mProductId
     */
    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }
    /**
     * @return mSku
     */
    public String getmSku() {
        return mSku;
    }
    /**
     * @param mSku 要设置的 mSku
     */
    public void setmSku(String mSku) {
        this.mSku = mSku;
    }
    /**
     * @return mAliBackUrl
     */
    public String getmAliBackUrl() {
        return mAliBackUrl;
    }
    /**
     * @param mAliBackUrl 要设置的 mAliBackUrl
     */
    public void setmAliBackUrl(String mAliBackUrl) {
        this.mAliBackUrl = mAliBackUrl;
    }
    
    
}
