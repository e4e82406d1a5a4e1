/*
 * Constants shared by the payment screen: keys for the request maps passed to NetUtils, integer
 * payment type codes, channel names, Intent extra keys, business ID values for each channel's
 * requests and replies, and Alipay trade status strings.
 */
package com.talletia.pay.main;

/**
 * 常量类
 */
public class Comm {

    /**通用请求参数*/
    public static final String BUSINESS_ID = "businessID";
    /**
     * These strings are map keys, not values; a request map keyed by them is passed to
     * NetUtils.postMapRequest, so changing one changes the keys that call receives.
     */
    public static final String TIME = "timeStamp";
    public static final String DIGEST = "digest";
    public static final String REQUESTOBJ = "requestObject";
    public static final String CLIENT_IP = "exterInvokeIp";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String MERCHANTCODE = "merchantCode";
    public static final String ORDERID = "orderId";
    public static final String MONEY = "txnAmt";
    public static final String BACKURL = "backUrl";
    public static final String PRODUCTID = "productId";
    public static final String SKU = "sku";
    /**
     * Intent extra key for the payment type; PayActivity reads it with a default of -1 and passes
     * it to its grid adapter.
     */
    public static final String PAY_TYPE = "payType"; 
    public static final String BODY = "body";

    /**
     * Codes expected under the PAY_TYPE extra: one per channel, plus a combined multi-wallet code.
     */
    public static final int TYPE_WECHATPAY = 0x01;  //微信支付方式
    public static final int TYPE_ALIPAY =    0x02;  //支付宝支付方式
    public static final int TYPE_UNIONPAY = 0x03; //银联支付方式
    public static final int TYPE_ECITICPAY = 0x04; //贝宝支付方式
    public static final int TYPE_MULTIPAY = 0x0A; //多钱包支付方式
    
    public static final String WECHAT = "WeChatPay";
    public static final String ALIPAY = "Alipay";
    public static final String MULTIPAY = "MultiPay";
    public static final String YINLIANINFO = "UnionPay";
    public static final String ECITICPAY = "EciticPay";  //贝宝

    /**
     * Intent extra whose int value PayActivity returns as its result code on every exit; it is -1
     * when the caller sets none.
     */
    public static final String ACTIVITY_RESULT_CODE = "activityResultCode";
    /** 微信请求接口 */
    public static final String BUSINESSID_WECHAT = "wxPayFrontTrans"; //微信请求交易前的URL
    /**
     * PayActivity starts WeChat status polling when a reply's business ID ends with this value,
     * using endsWith rather than equals.
     */
    public static final String BUSINESSID_WECHAT_RESULT = "wxPayUrlBack"; //微信请求交易后的URL
    public static final String BUSINESSID_WECHAT_QUERY = "wxPayQueryTrans";  //微信查询交易URL
    public static final String BUSINESSID_WECHAT_QUERY_RESULT = "wxPayQueryBack";  //微信查询交易后的URL

    /** 支付宝请求接口 */
    public static final String BUSINESSID_ALIPAY = "aliPayQrCodePay"; //支付宝请求交易前的URL
    /**
     * The same endsWith match against this value starts Alipay status polling.
     */
    public static final String BUSINESSID_ALIPAY_RESULT = "aliPayQrCodePayBack"; //支付宝请求交易后的URL
    public static final String BUSINESSID_ALIPAY_QUERY = "aliPaySingleQuery"; //支付宝查询交易的URL
    public static final String BUSINESSID_ALIPAY_QUERY_RESULT = "aliPaySingleQueryBack";  //支付宝查询交易后的URL

    /** 银联请求接口 */
    public static final String BUSINESSID_UNIONPAY = "unionPayFrontTrans"; //银联请求交易前的URL

    /** 贝宝请求接口 */
    public static final String BUSINESSID_ECITICPAY = "cyberPayFrontTrans"; //贝宝请求交易前的URL

    //支付宝交易结果状态
    /**
     * 交易关闭（不可退款）
     */
    public static final String ALI_RESULT_TRADE_CLOSED = "TRADE_CLOSED";
    /**
     * 交易成功（可退款）
     */
    public static final String ALI_RESULT_TRADE_SUCCESS = "TRADE_SUCCESS";
    /**
     * 交易成功（不可退款）
     */
    public static final String ALI_RESULT_TRADE_FINISHED = "TRADE_FINISHED";
    /**
     * 交易成功（支付宝收款中，银行卡收款成功）
     */
    public static final String BALI_RESULT_UYER_PRE_AUTH = "UYER_PRE_AUTH";
    /**
     * 交易创建
     */
    public static final String ALI_RESULT_WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    /**
     * 交易待支付
     */
    public static final String ALI_RESULT_TRADE_PENDING = "TRADE_PENDING";
    /**
     * 交易取消
     */
    public static final String ALI_RESULT_TRADE_CANCEL = "TRADE_CANCEL";

}
