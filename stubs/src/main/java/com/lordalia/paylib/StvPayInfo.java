// Stand-in for the publisher's pay library com.lordalia.paylib (not served by any registry):
// one order handed to StvPay.pay.
package com.lordalia.paylib;

public class StvPayInfo {
    String corpId, appId, outTradeNo, attach, detail, appChannel, cpName, body, notifyUrl;
    int totalFee;

    public void setCorpId(String corpId) { this.corpId = corpId; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setOutTradeNo(String outTradeNo) { this.outTradeNo = outTradeNo; }
    public void setTotalFee(int totalFee) { this.totalFee = totalFee; }
    public void setAttach(String attach) { this.attach = attach; }
    public void setDetail(String detail) { this.detail = detail; }
    public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
    public void setCpName(String cpName) { this.cpName = cpName; }
    public void setBody(String body) { this.body = body; }
    public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
}
