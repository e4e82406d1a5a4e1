/*
 * Holds a single IMSI string for the payment module; it is null until setImsi runs, and setImsi
 * accepts null too.
 */
package com.talrario.gamesdk.tv.pay.constant;

/**
 * 支付模块参数管理器
 */
public class PayManagerConstant {

    private String mImsi;

    public PayManagerConstant() {

    }

    public String getImsi() {
        return mImsi;
    }

    public void setImsi(String mImsi) {
        this.mImsi = mImsi;
    }

}
