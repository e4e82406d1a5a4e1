// Stand-in for the WangSu pay SDK (com.chinanetcenter.wspay, a vendor jar no registry serves):
// one order handed to WsPaySdk.pay.
package com.chinanetcenter.wspay;

public class WsPayOrder {
    String note, proName, sellerOrderCode, debugCallback;
    Float price;
    Integer proNum;

    public void setNote(String note) { this.note = note; }
    public void setPrice(Float price) { this.price = price; }
    public void setProName(String proName) { this.proName = proName; }
    public void setProNum(Integer proNum) { this.proNum = proNum; }
    public void setSellerOrderCode(String sellerOrderCode) { this.sellerOrderCode = sellerOrderCode; }
    public void setDebugCallback(String debugCallback) { this.debugCallback = debugCallback; }
}
