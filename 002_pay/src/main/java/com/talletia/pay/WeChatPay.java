package com.talletia.pay;

import java.io.Serializable;

/**
 * <p>
 * 微信支付
 */
public class WeChatPay extends BasePay implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mExterInvokeIp;  //用户支付机器的ip地址
    private String mBody;  //统一支付接口中的参数
    private String mProductId;  //产品id
    private String backUrl;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    /**
     * <p>
     *@return mExterInvokeIp
     */
    public String getmExterInvokeIp() {
        return mExterInvokeIp;
    }

    /**
     * <p>
     *@param mExterInvokeIp 要设置的 mExterInvokeIp
     */
    public void setmExterInvokeIp(String mExterInvokeIp) {
        this.mExterInvokeIp = mExterInvokeIp;
    }

    /**
     * <p>
     * @return mBody
     */
    public String getmBody() {
        return mBody;
    }

    /**
     * <p>
     * @param mBody 要设置的 mBody
     */
    public void setmBody(String mBody) {
        this.mBody = mBody;
    }

    /**
     * <p>
     * @return mProductId
     */
    public String getmProductId() {
        return mProductId;
    }

    /**
     * <p>
     * @param mProductId 要设置的 mProductId
     */
    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

}
