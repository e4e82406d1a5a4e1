// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// the answer of a pay controller call.
package com.iflytek.pay.ubpcallback;

import java.util.Map;

public interface IPrepareCallback {
    void onSuccess(Map<String, Object> map);

    void onFailed(Map<String, Object> map);
}
