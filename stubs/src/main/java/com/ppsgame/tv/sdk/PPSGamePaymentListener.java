// Stand-in for the iQIYI TV game SDK (com.ppsgame.tv.sdk, a vendor jar no registry serves):
// the result of PPSGameSDKApi.ppsPayment.
package com.ppsgame.tv.sdk;

public interface PPSGamePaymentListener {
    void onSuccess(String info, int tradeAmount);

    void onFail(String failMsg);

    void onCancel();
}
