// Stand-in for the WangSu pay SDK (com.chinanetcenter.wspay, a vendor jar no registry serves):
// the result of WsPaySdk.pay.
package com.chinanetcenter.wspay;

public interface WsPayOrderCallback {
    void onSuccess(String orderId);

    void onFail(int errCode, String errMsg);
}
