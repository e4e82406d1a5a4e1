// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// one order handed to pay.
package com.qmzs.sdk.info;

public class GameBill {
    public final String orderId, productName, productDesc, extra, notifyUrl;
    public final double money;

    public GameBill(String orderId, double money, String productName, String productDesc, String extra, String notifyUrl) {
        this.orderId = orderId;
        this.money = money;
        this.productName = productName;
        this.productDesc = productDesc;
        this.extra = extra;
        this.notifyUrl = notifyUrl;
    }
}
