package com.talletia.pay;

import java.io.Serializable;

/**
 * 支付结果, PayActivity 以 "ResultData" 返回给调用方
 */
public class ResultData implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type; //1：支付宝  2：微信  -1：未支付
    private String result; //SUCCESS / FAIL
    private String message; //结果描述
    private String data; //网关返回的交易信息

    public ResultData(int type, String result, String message) {
        this(type, result, message, null);
    }

    public ResultData(int type, String result, String message, String data) {
        this.type = type;
        this.result = result;
        this.message = message;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResultData [type=" + type + ", result=" + result + ", message=" + message + ", data=" + data + "]";
    }
}
