package com.talletia.pay;

import java.io.Serializable;

/**
 * 请求返回JSON实体
 */
public class RequestResult implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 结果状态码
     */
    private String responseCode;
    /**
     * 结果状态码描述
     */
    private String rspDescrip;
    /**
     * 请求类型
     */
    private String businessID;
    /**
     * 二维码
     */
    private String qrcodeImgUrl;
    /**
     * 创建订单号
     */
    private String orderId;
    /**
     * 支付回调结果
     */

    private String respCode;

    /**
     * @return responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * @param responseCode 要设置的 responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @return rspDescrip
     */
    public String getRspDescrip() {
        return rspDescrip;
    }

    /**
     * @param rspDescrip 要设置的 rspDescrip
     */
    public void setRspDescrip(String rspDescrip) {
        this.rspDescrip = rspDescrip;
    }

    /**
     * @return businessID
     */
    public String getBusinessID() {
        return businessID;
    }

    /**
     * @param businessID 要设置的 businessID
     */
    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    /**
     * @return qrcodeImgUrl
     */
    public String getQrcodeImgUrl() {
        return qrcodeImgUrl;
    }

    /**
     * @param qrcodeImgUrl 要设置的 qrcodeImgUrl
     */
    public void setQrcodeImgUrl(String qrcodeImgUrl) {
        this.qrcodeImgUrl = qrcodeImgUrl;
    }

    /**
     * @return orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId 要设置的 orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
    *<p>
    *@return respCode
    */
    public String getRespCode() {
        return respCode;
    }

    /**
    *<p>
    *@param respCode 要设置的 respCode
    */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    @Override
    public String toString() {
        return "RequestResult [responseCode=" + responseCode + ", rspDescrip=" + rspDescrip + ", businessID="
                + businessID + ", qrcodeImgUrl=" + qrcodeImgUrl + ", orderId=" + orderId + ", respCode=" + respCode
                + "]";
    }

}
